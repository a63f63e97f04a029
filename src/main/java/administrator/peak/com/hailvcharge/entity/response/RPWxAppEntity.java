/*
 * Gson response wrapper whose "record" object is parsed into one WxAppEntity.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.WxAppEntity;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RPWxAppEntity extends BaseResponseEntity {
    @Expose
    @SerializedName("record")
    private WxAppEntity record;

    public WxAppEntity getRecord() {
        return record;
    }

    public void setRecord(WxAppEntity record) {
        this.record = record;
    }
}
