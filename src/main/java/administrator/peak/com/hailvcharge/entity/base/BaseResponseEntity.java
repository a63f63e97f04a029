/*
 * Gson-mapped envelope shared by reply classes, which extend it with their own record field.
 */
package administrator.peak.com.hailvcharge.entity.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply envelope read by GsonHolder. Subclasses add their own "record".
 * Success is code 10000.
 */
public class BaseResponseEntity {
    /**
     * Boxed, so a reply without a code key leaves null instead of 0.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("developerMessage")
    @Expose
    private String developerMessage;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Getter for developerMessage under the name getDeveloperMesage.
     */
    public String getDeveloperMesage() {
        return developerMessage;
    }
}
