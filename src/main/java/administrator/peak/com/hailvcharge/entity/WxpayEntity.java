/*
 * Gson-mapped reply record whose string fields are read one by one through getters.
 */
package administrator.peak.com.hailvcharge.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Record of the WeChat pay order replies (api 40, 59): the fields of a WeChat PayReq.
 */
public class WxpayEntity {
    @SerializedName("appid")
    @Expose
    private String appid;
    @SerializedName("partnerid")
    @Expose
    private String partnerid;
    @SerializedName("prepayid")
    @Expose
    private String prepayid;
    @SerializedName("package")
    @Expose
    private String packageValue;
    @SerializedName("noncestr")
    @Expose
    private String noncestr;
    /**
     * Declared as String, so a numeric JSON value is read by Gson as its text.
     */
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    @SerializedName("sign")
    @Expose
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
