/*
 * Request body naming the member whose personal data is queried.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the personal data query (api 50).
 */
public class PostPersonalDataEntity {
    /**
     * Boxed Long, null until set.
     */
    @SerializedName("memberId")
    @Expose
    private Long memberId;

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }
}
