/*
 * Gson response wrapper whose "record" value is a JSON boolean giving the collection check result.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 判断是否被收藏
 */

public class RPTerminalIsCollectionEntity extends BaseResponseEntity {
    /**
     * Boxed Boolean stays null when "record" is absent, so unboxing it unchecked throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("record")
    private Boolean record;

    public Boolean getRecord() {
        return record;
    }

    public void setRecord(Boolean record) {
        this.record = record;
    }
}
