/*
 * Gson response wrapper for the bill request; the JSON array under "record" becomes a list of
 * BillEntity items added to BaseResponseEntity.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.BillEntity;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 获取账单
 */

public class RPGetBillEntity extends BaseResponseEntity {
    /**
     * Left null, not an empty list, when the response has no "record" key, so check before
     * iterating.
     */
    @Expose
    @SerializedName("record")
    private ArrayList<BillEntity> record;

    public ArrayList<BillEntity> getRecord() {
        return record;
    }

    public void setRecord(ArrayList<BillEntity> record) {
        this.record = record;
    }
}
