/*
 * Holds the isPush setting read from JSON; a missing value reads as 0 through getIsPush.
 */
package administrator.peak.com.hailvcharge.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserConfigureEntity {

    @SerializedName("isPush")
    @Expose
    private Integer isPush;

    public Integer getIsPush() {
        return isPush == null ? 0 : isPush;
    }

    public void setIsPush(Integer isPush) {
        this.isPush = isPush;
    }
}
