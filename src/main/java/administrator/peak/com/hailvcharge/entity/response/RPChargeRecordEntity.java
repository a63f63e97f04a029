/*
 * Parses the record array of a response into an ArrayList of ChargeRecordEntity on top of
 * BaseResponseEntity. The setter stores the given list reference without copying it, and the
 * getter returns that same reference, or null if none was set.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.ChargeRecordEntity;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RPChargeRecordEntity extends BaseResponseEntity {


    @SerializedName("record")
    @Expose
    private ArrayList<ChargeRecordEntity> record;

    public ArrayList<ChargeRecordEntity> getRecord() {
        return record;
    }

    public void setRecord(ArrayList<ChargeRecordEntity> record) {
        this.record = record;
    }
}
