/*
 * Gson response wrapper for the unpaid query; the "record" object is parsed into one
 * QueryUnpaidEntity.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.QueryUnpaidEntity;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 查询未缴费
 */

public class RPQueryUnpaidEntity extends BaseResponseEntity {
    /**
     * Gson leaves this null when the response omits "record" or sends JSON null.
     */
    @Expose
    @SerializedName("record")
    private QueryUnpaidEntity record;

    public QueryUnpaidEntity getRecord() {
        return record;
    }

    public void setRecord(QueryUnpaidEntity record) {
        this.record = record;
    }
}
