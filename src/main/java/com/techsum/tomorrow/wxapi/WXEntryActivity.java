/*
 * Receives WeChat replies through WxBaseActivity and passes each one unchanged to the shown
 * fragment when it is a WxResponseCallback; otherwise the reply is dropped.
 */
package com.techsum.tomorrow.wxapi;

import administrator.peak.com.hailvcharge.listener.WxResponseCallback;

import android.support.v4.app.Fragment;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Host of the login screens; WeChat also returns its sign-in reply here, which goes to the shown
 * fragment when it is a WxResponseCallback.
 */
public class WXEntryActivity extends WxBaseActivity {

    @Override
    public void onResp(BaseResp resp) {
        // A null fragment or any other type fails instanceof, so the reply is ignored.
        Fragment fragment = getShownFragment();
        if (fragment instanceof WxResponseCallback) {
            ((WxResponseCallback) fragment).onWxResponse(resp);
        }
    }
}
