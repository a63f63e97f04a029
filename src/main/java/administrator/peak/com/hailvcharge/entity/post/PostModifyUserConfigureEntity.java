/*
 * Request body with a member id and a push flag, both boxed.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the member configuration update and query (api 52, 53, 57).
 * isPush is boxed: when unset it is sent as null, which RequestManager turns into "@ALL".
 */
public class PostModifyUserConfigureEntity {
    /**
     * Null until setMemberId; the same class serves update and query calls, so a query may set
     * only this field.
     */
    @SerializedName("memberId")
    @Expose
    private Long memberId;
    @SerializedName("isPush")
    @Expose
    private Integer isPush;

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public void setIsPush(Integer isPush) {
        this.isPush = isPush;
    }
}
