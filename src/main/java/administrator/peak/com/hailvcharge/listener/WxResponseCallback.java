/*
 * Declares a callback that receives a WeChat SDK BaseResp response object.
 */
package administrator.peak.com.hailvcharge.listener;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface WxResponseCallback {
    void onWxResponse(BaseResp baseResp);
}
