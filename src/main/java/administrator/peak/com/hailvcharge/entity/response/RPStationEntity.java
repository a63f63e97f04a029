/*
 * Gson response wrapper carrying a single ChargeStationEntity under "record", whereas
 * StationListEntity holds a list of that type.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.ChargeStationEntity;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RPStationEntity extends BaseResponseEntity {
    /**
     * Stays null when the response has no "record" value.
     */
    @Expose
    @SerializedName("record")
    private ChargeStationEntity record;

    public ChargeStationEntity getRecord() {
        return record;
    }

    public void setRecord(ChargeStationEntity record) {
        this.record = record;
    }
}
