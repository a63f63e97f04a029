/*
 * Parses the record array of a response into an ArrayList of ChargeUnitPriceEntity beside the
 * BaseResponseEntity fields. An empty JSON array gives an empty list and a missing key gives null.
 * The getter returns the stored list itself, not a copy.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.ChargeUnitPriceEntity;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RPChargePriceEntity extends BaseResponseEntity {

    @SerializedName("record")
    @Expose
    private ArrayList<ChargeUnitPriceEntity> record;

    public ArrayList<ChargeUnitPriceEntity> getRecord() {
        return record;
    }

    public void setRecord(ArrayList<ChargeUnitPriceEntity> record) {
        this.record = record;
    }
}
