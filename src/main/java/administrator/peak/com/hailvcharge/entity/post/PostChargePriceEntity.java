/*
 * Request body carrying a single station id.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the station price table query (api 38); id is the station id.
 */
public class PostChargePriceEntity {
    /**
     * Primitive long, so an unset id is 0, not null.
     */
    @SerializedName("id")
    @Expose
    private long id;

    public void setId(long id) {
        this.id = id;
    }
}
