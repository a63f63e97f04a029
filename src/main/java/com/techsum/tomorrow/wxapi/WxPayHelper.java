package com.techsum.tomorrow.wxapi;

import administrator.peak.com.hailvcharge.entity.WxpayEntity;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat pay through the WeChat SDK; the app id comes with the server's order (ids 40, 59) and is
 * kept for WXPayEntryActivity, which receives WeChat's pay reply.
 */
public class WxPayHelper {

    private static String appId;
    private final IWXAPI api;

    private WxPayHelper(Context context, String appId) {
        WxPayHelper.appId = appId;
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }

    public static WxPayHelper create(Context context, String appId) {
        return new WxPayHelper(context, appId);
    }

    public static String getAppId() {
        return appId;
    }

    public boolean isWxInstalled() {
        return api.isWXAppInstalled();
    }

    public void pay(WxpayEntity entity) {
        PayReq req = new PayReq();
        req.appId = entity.getAppid();
        req.partnerId = entity.getPartnerid();
        req.prepayId = entity.getPrepayid();
        req.packageValue = entity.getPackageValue();
        req.nonceStr = entity.getNoncestr();
        req.timeStamp = entity.getTimestamp();
        req.sign = entity.getSign();
        api.sendReq(req);
    }
}
