/*
 * Gson response wrapper that maps the "record" object to one WxInfoAuthEntity.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.WxInfoAuthEntity;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 获取用户微信信息
 */

public class RPWxInfoAuthEntity extends BaseResponseEntity {
    /**
     * Null when the response has no "record"; check before reading its fields.
     */
    @Expose
    @SerializedName("record")
    private WxInfoAuthEntity record;

    public WxInfoAuthEntity getRecord() {
        return record;
    }

    public void setRecord(WxInfoAuthEntity record) {
        this.record = record;
    }
}
