/*
 * Gson-mapped reply record holding a member id.
 */
package administrator.peak.com.hailvcharge.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Record of the WeChat login and bind replies (api 41, 46). A null record on 41 means no account yet.
 */
public class WxLoginEntity {
    /**
     * Boxed, so a record without memberId gives null.
     */
    @SerializedName("memberId")
    @Expose
    private Long memberId;

    public Long getMemberId() {
        return memberId;
    }
}
