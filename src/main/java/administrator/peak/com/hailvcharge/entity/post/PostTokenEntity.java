/*
 * Request body with a user name and password for a token.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the token request (api 7).
 */
public class PostTokenEntity {
    @SerializedName("userName")
    @Expose
    private String userName;
    /**
     * The keys are userName and userPassword, not the phoneNumber and password of the login body.
     */
    @SerializedName("userPassword")
    @Expose
    private String userPassword;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }
}
