/*
 * Gson response wrapper for the personal device query, with "record" parsed into a single
 * PileDeviceEntity.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.PileDeviceEntity;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 个人设备
 */

public class RPPileDeviceEntity extends BaseResponseEntity {
    /**
     * Null when the server sends no "record"; callers check before reading device fields.
     */
    @Expose
    @SerializedName("record")
    private PileDeviceEntity record;

    public PileDeviceEntity getRecord() {
        return record;
    }

    public void setRecord(PileDeviceEntity record) {
        this.record = record;
    }
}
