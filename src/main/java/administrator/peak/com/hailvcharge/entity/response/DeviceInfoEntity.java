/*
 * Gson-mapped reply record exposing only the member id after a device update.
 */
package administrator.peak.com.hailvcharge.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Record of the login device update reply (api 44).
 */
public class DeviceInfoEntity {
    /**
     * Boxed, so null when the key is absent.
     */
    @SerializedName("memberId")
    @Expose
    private Long memberId;

    public Long getMemberId() {
        return memberId;
    }
}
