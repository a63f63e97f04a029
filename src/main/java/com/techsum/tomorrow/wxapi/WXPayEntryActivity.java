/*
 * Passes only the errCode of a WeChat payment reply to the shown fragment's onProgress when it is
 * a ProgressListener. The reply's other fields are not passed on.
 */
package com.techsum.tomorrow.wxapi;

import administrator.peak.com.hailvcharge.listener.ProgressListener;

import android.support.v4.app.Fragment;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Host of the payment screens; WeChat also returns its payment result here, whose errCode goes to
 * the shown fragment when it is a ProgressListener.
 */
public class WXPayEntryActivity extends WxBaseActivity {

    @Override
    public void onResp(BaseResp resp) {
        Fragment fragment = getShownFragment();
        // A null fragment or one that is not a listener fails instanceof, so the result is
        // dropped.
        if (fragment instanceof ProgressListener) {
            ((ProgressListener) fragment).onProgress(resp.errCode);
        }
    }
}
