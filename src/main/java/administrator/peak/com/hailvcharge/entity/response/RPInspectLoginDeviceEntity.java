/*
 * Gson response wrapper that maps the "record" object of the login-device query onto one
 * InspectLoginDeviceEntity.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 查询当前登陆设备详情
 */

public class RPInspectLoginDeviceEntity extends BaseResponseEntity {
    @Expose
    @SerializedName("record")
    private InspectLoginDeviceEntity record;

    public InspectLoginDeviceEntity getRecord() {
        return record;
    }

    public void setRecord(InspectLoginDeviceEntity record) {
        this.record = record;
    }
}
