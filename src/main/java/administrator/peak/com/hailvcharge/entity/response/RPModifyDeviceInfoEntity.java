/*
 * Gson response wrapper for the modify-device-info request, with "record" parsed into a
 * DeviceInfoEntity.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 修改设备信息
 */

public class RPModifyDeviceInfoEntity extends BaseResponseEntity {
    /**
     * Stays null when "record" is absent from the JSON.
     */
    @Expose
    @SerializedName("record")
    private DeviceInfoEntity record;

    public DeviceInfoEntity getRecord() {
        return record;
    }

    public void setRecord(DeviceInfoEntity record) {
        this.record = record;
    }
}
