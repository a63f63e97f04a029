/*
 * Gson-mapped wrapper for one memberWeixinAccount string, serialized under that key and omitted
 * when null under Gson's default settings.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostWxApiLoginEntity {
    @SerializedName("memberWeixinAccount")
    @Expose
    private String memberWeixinAccount;

    public String getMemberWeixinAccount() {
        return memberWeixinAccount;
    }

    public void setMemberWeixinAccount(String memberWeixinAccount) {
        this.memberWeixinAccount = memberWeixinAccount;
    }
}
