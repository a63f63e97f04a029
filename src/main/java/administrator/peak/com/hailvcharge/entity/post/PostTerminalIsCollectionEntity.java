/*
 * Request body asking whether one device is in a member's collection.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the "is this terminal collected" query (api 33).
 */
public class PostTerminalIsCollectionEntity {
    /**
     * The primitive deviceId is 0 when unset, while memberId is null.
     */
    @SerializedName("deviceId")
    @Expose
    private long deviceId;
    @SerializedName("memberId")
    @Expose
    private Long memberId;

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }
}
