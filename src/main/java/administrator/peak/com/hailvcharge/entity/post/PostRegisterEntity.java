/*
 * Request body for a new account: phone, password and two free-form strings.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the registration (api 2).
 */
public class PostRegisterEntity {
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("password")
    @Expose
    private String password;
    /**
     * The caller chooses the values of source and device, which are plain strings; nothing here
     * checks them.
     */
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("device")
    @Expose
    private String device;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
