/*
 * Creates and registers a WeChat API client for a given app id and sends sign-in requests through
 * it. The id is also kept in a static field so that the entry activities can build a client to
 * decode WeChat's replies.
 */
package com.techsum.tomorrow.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat sign-in through the WeChat SDK; the app id comes from the server (id 49, or with a pay
 * order) and is kept for the activities that receive WeChat's replies.
 */
public class WxApiHelper {

    private static String appId;
    protected final IWXAPI api;

    protected WxApiHelper(Context context, String appId) {
        // The last writer wins: each new helper replaces the stored id that WxBaseActivity uses.
        WxApiHelper.appId = appId;
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }

    public static WxApiHelper create(Context context, String appId) {
        return new WxApiHelper(context, appId);
    }

    public static String getAppId() {
        return appId;
    }

    public boolean isWxInstalled() {
        return api.isWXAppInstalled();
    }

    public void sendAuthRequest() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        // The reply comes back later through onResp in WXEntryActivity, not as a return value
        // here.
        api.sendReq(req);
    }
}
