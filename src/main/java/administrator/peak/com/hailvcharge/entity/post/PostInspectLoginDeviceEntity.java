/*
 * Request body pairing a member id with the device token to check.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the current device check (api 45).
 */
public class PostInspectLoginDeviceEntity {
    @SerializedName("memberId")
    @Expose
    private Long memberId;
    /**
     * An unset token stays null, and so does memberId as a boxed Long.
     */
    @SerializedName("deviceToken")
    @Expose
    private String deviceToken;

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
