package com.techsum.tomorrow.wxapi;

import administrator.peak.com.hailvcharge.base.BaseActivity;
import administrator.peak.com.hailvcharge.listener.WxResponseCallback;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.techsum.tomorrow.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Host of the login screens; WeChat also returns its sign-in reply here, which goes to the shown
 * fragment when it is a WxResponseCallback.
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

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
        if (WxApiHelper.getAppId() != null) {
            WXAPIFactory.createWXAPI(this, WxApiHelper.getAppId(), true).handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof WxResponseCallback) {
            ((WxResponseCallback) fragment).onWxResponse(resp);
        }
    }
}
