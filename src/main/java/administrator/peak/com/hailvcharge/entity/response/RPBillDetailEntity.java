/*
 * Adds to BaseResponseEntity a single BillDetailEntity read from the record key; the getter
 * returns null when that key is absent.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RPBillDetailEntity extends BaseResponseEntity {

    @SerializedName("record")
    @Expose
    private BillDetailEntity record;

    public BillDetailEntity getRecord() {
        return record;
    }

    public void setRecord(BillDetailEntity record) {
        this.record = record;
    }
}
