/*
 * Holds the code and message shared by every reply; subclasses add a record field. Gson fills the
 * private fields by reflection, so no setters are needed.
 */
package administrator.peak.com.hailvcharge.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply envelope without record, read by JsonUtils or GsonHolder. Base of the Bean_* replies.
 */
public class BaseBean {
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
