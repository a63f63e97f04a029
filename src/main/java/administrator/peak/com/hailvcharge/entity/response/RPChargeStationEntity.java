/*
 * Parses the record array into an ArrayList of ChargeStationEntity alongside the
 * BaseResponseEntity fields. Iterating getRecord needs a null check, since an absent record key
 * leaves the list null rather than empty.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.ChargeStationEntity;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RPChargeStationEntity extends BaseResponseEntity {

    @SerializedName("record")
    @Expose
    private ArrayList<ChargeStationEntity> record;

    public ArrayList<ChargeStationEntity> getRecord() {
        return record;
    }

    public void setRecord(ArrayList<ChargeStationEntity> record) {
        this.record = record;
    }
}
