/*
 * Request body for a phone-and-password login.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the password login (api 0).
 */
public class PostLoginEntity {
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * Holds the password as given; nothing here hashes or clears it.
     */
    @SerializedName("password")
    @Expose
    private String password;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
