/*
 * Adds to BaseResponseEntity a ChargeDeviceNoEntity taken from the record key. The pile number is
 * then read with getRecord().getPlieNumber(), after checking that getRecord is not null.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RPChargeDeviceNoEntity extends BaseResponseEntity {

    @SerializedName("record")
    @Expose
    private ChargeDeviceNoEntity record;

    public ChargeDeviceNoEntity getRecord() {
        return record;
    }

    public void setRecord(ChargeDeviceNoEntity record) {
        this.record = record;
    }
}
