/*
 * Request body recording a member's device token and device system.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the login device update (api 44).
 */
public class PostModifyDeviceInfoEntity {
    /**
     * Primitive long and int here, unlike the boxed ids elsewhere, so unset values are 0 rather
     * than null.
     */
    @SerializedName("memberId")
    @Expose
    private long memberId;
    @SerializedName("deviceToken")
    @Expose
    private String deviceToken;
    @SerializedName("deviceSystem")
    @Expose
    private int deviceSystem;

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceSystem(int deviceSystem) {
        this.deviceSystem = deviceSystem;
    }
}
