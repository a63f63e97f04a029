/*
 * Request body naming one bill record by id.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the bill detail query (api 30).
 */
public class PostGetBillDetailEntity {
    /**
     * Primitive long: the record id is 0 until set.
     */
    @SerializedName("recordId")
    @Expose
    private long recordId;

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }
}
