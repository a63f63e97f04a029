/*
 * Request body naming one station by id.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the station detail query (api 14).
 */
public class PostStationDetailEntity {
    /**
     * Primitive long, 0 when unset.
     */
    @SerializedName("id")
    @Expose
    private long id;

    public void setId(long id) {
        this.id = id;
    }
}
