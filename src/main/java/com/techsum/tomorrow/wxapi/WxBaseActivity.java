/*
 * Hands an incoming WeChat intent on both when the activity is created and when a running instance
 * receives a new intent. The intent is decoded with a client built from the stored app id, which
 * routes the result to onReq or onResp.
 */
package com.techsum.tomorrow.wxapi;

import administrator.peak.com.hailvcharge.base.BaseActivity;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * A fragment host that WeChat also returns to: its reply goes to onResp once WxApiHelper has the
 * app id.
 */
public abstract class WxBaseActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so a reply is handled only once the base activity has set
        // itself up.
        handleWxIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Covers a reply that WeChat delivers as a new intent to an activity that is already
        // running.
        handleWxIntent(intent);
    }

    private void handleWxIntent(Intent intent) {
        // Without a stored app id the intent is not decoded and onResp never runs.
        if (WxApiHelper.getAppId() != null) {
            WXAPIFactory.createWXAPI(this, WxApiHelper.getAppId(), true).handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }
}
