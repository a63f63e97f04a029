/*
 * Request body carrying one WeChat authorization code.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the WeChat auth code exchange (api 42).
 */
public class PostWxApiInfoAuthEntity {
    /**
     * Stored as given; null until setCode.
     */
    @SerializedName("code")
    @Expose
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
