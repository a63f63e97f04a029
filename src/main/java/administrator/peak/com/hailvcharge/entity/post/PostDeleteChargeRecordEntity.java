/*
 * Request body listing the charge record ids to delete.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body of the charge record deletion (api 26).
 */
public class PostDeleteChargeRecordEntity {
    /**
     * Holds the caller's list itself; it is null until setIds.
     */
    @SerializedName("ids")
    @Expose
    private ArrayList<Long> ids;

    public void setIds(ArrayList<Long> ids) {
        this.ids = ids;
    }
}
