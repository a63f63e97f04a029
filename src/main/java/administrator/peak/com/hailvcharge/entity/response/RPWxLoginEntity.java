/*
 * Gson response wrapper whose "record" object is parsed into a WxLoginEntity from this package.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 微信登陆数据返回
 */

public class RPWxLoginEntity extends BaseResponseEntity {
    /**
     * Gson leaves this null if "record" is missing.
     */
    @Expose
    @SerializedName("record")
    private WxLoginEntity record;

    public WxLoginEntity getRecord() {
        return record;
    }

    public void setRecord(WxLoginEntity record) {
        this.record = record;
    }
}
