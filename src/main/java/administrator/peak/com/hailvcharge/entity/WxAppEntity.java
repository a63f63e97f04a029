/*
 * Gson-mapped reply record carrying only the WeChat app id under the key appId.
 */
package administrator.peak.com.hailvcharge.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Record of the WeChat app id reply (api 49).
 */
public class WxAppEntity {
    @SerializedName("appId")
    @Expose
    private String appId;

    public String getAppId() {
        return appId;
    }
}
