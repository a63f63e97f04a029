/*
 * Gson response wrapper that parses the "record" object of the station-detail response into one
 * StationDetailEntity.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.StationDetailEntity;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RPStationDetailEntity extends BaseResponseEntity {
    @Expose
    @SerializedName("record")
    private StationDetailEntity record;

    public StationDetailEntity getRecord() {
        return record;
    }

    public void setRecord(StationDetailEntity record) {
        this.record = record;
    }
}
