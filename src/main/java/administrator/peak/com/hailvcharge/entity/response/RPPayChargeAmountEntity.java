/*
 * Gson response wrapper holding the charge amount details, parsed from "record" into a
 * PayChargeAmountEntity.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 点击充电的金额信息
 */

public class RPPayChargeAmountEntity extends BaseResponseEntity {
    /**
     * Null whenever the JSON has no "record" value.
     */
    @Expose
    @SerializedName("record")
    private PayChargeAmountEntity record;

    public PayChargeAmountEntity getRecord() {
        return record;
    }

    public void setRecord(PayChargeAmountEntity record) {
        this.record = record;
    }
}
