/*
 * Gson response wrapper carrying one VersionEntity read from the "record" key of the version-check
 * JSON.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 检查版本全返回JSON
 */

public class RPGetVersionEntity extends BaseResponseEntity {
    /**
     * Gson leaves this null when "record" is missing or is JSON null.
     */
    @Expose
    @SerializedName("record")
    private VersionEntity record;

    public VersionEntity getRecord() {
        return record;
    }

    public void setRecord(VersionEntity record) {
        this.record = record;
    }
}
