/*
 * Request body holding only the member id, written under the memberId key.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the query for the pile the member is charging at (api 22).
 */
public class PostChargeDeviceNoEntity {
    /**
     * Boxed Long, so it stays null until setMemberId is called.
     */
    @SerializedName("memberId")
    @Expose
    private Long memberId;

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }
}
