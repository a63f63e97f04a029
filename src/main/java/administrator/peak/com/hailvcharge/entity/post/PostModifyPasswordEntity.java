/*
 * Request body carrying a member id with the old and new passwords.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the password change (api 3).
 */
public class PostModifyPasswordEntity {
    /**
     * Boxed Long, null until set.
     */
    @SerializedName("memberId")
    @Expose
    private Long memberId;
    /**
     * Both passwords are held as plain strings, exactly as set.
     */
    @SerializedName("oldPassword")
    @Expose
    private String oldPassword;
    @SerializedName("newPassword")
    @Expose
    private String newPassword;

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
