/*
 * Gson-mapped reply record holding the unionid returned after a WeChat code exchange.
 */
package administrator.peak.com.hailvcharge.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Record of the WeChat auth reply (api 42).
 */
public class WxInfoAuthEntity {
    @SerializedName("unionid")
    @Expose
    private String unionid;

    public String getUnionid() {
        return unionid;
    }
}
