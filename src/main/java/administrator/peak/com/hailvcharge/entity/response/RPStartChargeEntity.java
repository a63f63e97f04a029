/*
 * Gson response wrapper whose "record" is a StartChargeEntity from this package, holding the
 * result code, text, charge number and id.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 开始充电
 */

public class RPStartChargeEntity extends BaseResponseEntity {
    /**
     * Null if "record" is missing.
     */
    @Expose
    @SerializedName("record")
    private StartChargeEntity record;

    public StartChargeEntity getRecord() {
        return record;
    }

    public void setRecord(StartChargeEntity record) {
        this.record = record;
    }
}
