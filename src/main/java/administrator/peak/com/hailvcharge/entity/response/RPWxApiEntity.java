/*
 * Gson response wrapper whose "record" object is parsed into a WxpayEntity on top of
 * BaseResponseEntity.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.WxpayEntity;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RPWxApiEntity extends BaseResponseEntity {
    /**
     * Null when the response carries no "record"; check before reading its fields.
     */
    @Expose
    @SerializedName("record")
    private WxpayEntity record;

    public WxpayEntity getRecord() {
        return record;
    }

    public void setRecord(WxpayEntity record) {
        this.record = record;
    }
}
