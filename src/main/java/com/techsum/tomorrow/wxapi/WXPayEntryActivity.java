package com.techsum.tomorrow.wxapi;

import administrator.peak.com.hailvcharge.base.BaseActivity;
import administrator.peak.com.hailvcharge.listener.ProgressListener;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.techsum.tomorrow.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Host of the payment screens; WeChat also returns its payment result here, whose errCode goes to
 * the shown fragment when it is a ProgressListener.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleWxIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleWxIntent(intent);
    }

    private void handleWxIntent(Intent intent) {
        if (WxPayHelper.getAppId() != null) {
            WXAPIFactory.createWXAPI(this, WxPayHelper.getAppId(), true).handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof ProgressListener) {
            ((ProgressListener) fragment).onProgress(resp.errCode);
        }
    }
}
