/*
 * Gson record holding only the user id. It is a boxed Long, so it is null when the reply omits it.
 */
package administrator.peak.com.hailvcharge.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Record of the login, register, quick login and password reset replies.
 */
public class LoginEntity {
    @SerializedName("userId")
    @Expose
    private Long userId;

    public Long getUserId() {
        return userId;
    }
}
