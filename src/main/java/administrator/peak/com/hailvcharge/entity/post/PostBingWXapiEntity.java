/*
 * Holds a phone number, a memberWeixinAccount string and two integer values for Gson to serialize
 * under the listed keys. It has no behavior beyond plain getters and setters.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostBingWXapiEntity {

    @SerializedName("memberPhonenumber")
    @Expose
    private String memberPhonenumber;
    @SerializedName("memberWeixinAccount")
    @Expose
    private String memberWeixinAccount;
    /**
     * memberSource and memberRegistDevice are ints, so an unset value is serialized as 0 rather
     * than omitted. The two String fields, by contrast, are dropped by Gson when null.
     */
    @SerializedName("memberSource")
    @Expose
    private int memberSource;
    @SerializedName("memberRegistDevice")
    @Expose
    private int memberRegistDevice;

    public String getMemberPhonenumber() {
        return memberPhonenumber;
    }

    public void setMemberPhonenumber(String memberPhonenumber) {
        this.memberPhonenumber = memberPhonenumber;
    }

    public String getMemberWeixinAccount() {
        return memberWeixinAccount;
    }

    public void setMemberWeixinAccount(String memberWeixinAccount) {
        this.memberWeixinAccount = memberWeixinAccount;
    }

    public int getMemberSource() {
        return memberSource;
    }

    public void setMemberSource(int memberSource) {
        this.memberSource = memberSource;
    }

    public int getMemberRegistDevice() {
        return memberRegistDevice;
    }

    public void setMemberRegistDevice(int memberRegistDevice) {
        this.memberRegistDevice = memberRegistDevice;
    }
}
