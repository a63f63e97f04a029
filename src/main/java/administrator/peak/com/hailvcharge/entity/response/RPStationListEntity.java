/*
 * Gson response wrapper whose "record" is a StationListEntity holding timestamps, a refresh flag
 * and the station list.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RPStationListEntity extends BaseResponseEntity {
    /**
     * Null when "record" is absent.
     */
    @Expose
    @SerializedName("record")
    private StationListEntity record;

    public StationListEntity getRecord() {
        return record;
    }

    public void setRecord(StationListEntity record) {
        this.record = record;
    }
}
