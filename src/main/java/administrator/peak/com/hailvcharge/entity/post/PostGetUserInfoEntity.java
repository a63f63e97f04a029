/*
 * Request body naming the member whose profile is fetched.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the member detail query (api 5).
 */
public class PostGetUserInfoEntity {
    /**
     * The key is userId here, not memberId as in most bodies.
     */
    @SerializedName("userId")
    @Expose
    private Long userId;

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
