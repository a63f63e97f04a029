/*
 * Adds to BaseResponseEntity one ChargeDetailEntity parsed from the record key. getRecord returns
 * null if the response carries no record, so check it before reading any status.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RPChargeDetailEntity extends BaseResponseEntity {

    @SerializedName("record")
    @Expose
    private ChargeDetailEntity record;

    public ChargeDetailEntity getRecord() {
        return record;
    }

    public void setRecord(ChargeDetailEntity record) {
        this.record = record;
    }
}
