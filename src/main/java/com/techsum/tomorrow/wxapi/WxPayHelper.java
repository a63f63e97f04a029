/*
 * Builds a WeChat pay request from an order the server has issued and sends it through the api
 * inherited from WxApiHelper. Callers get an instance from create and call pay once for each
 * order.
 */
package com.techsum.tomorrow.wxapi;

import administrator.peak.com.hailvcharge.entity.WxpayEntity;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * WeChat pay through the WeChat SDK; the app id comes with the server's order (ids 40, 59).
 */
public class WxPayHelper extends WxApiHelper {

    private WxPayHelper(Context context, String appId) {
        super(context, appId);
    }

    public static WxPayHelper create(Context context, String appId) {
        return new WxPayHelper(context, appId);
    }

    /**
     * Copies each field of the order into PayReq exactly as given, with no check for null or empty
     * values. The boolean that sendReq returns is not read.
     */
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
