/*
 * Gson-mapped pair of a member phone number and a memberPassword string, serialized under the
 * memberPhonenumber and memberPassword keys. The class only stores and returns both values as
 * given.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostRetrievePasswordEntity {
    @SerializedName("memberPhonenumber")
    @Expose
    private String memberPhonenumber;
    @SerializedName("memberPassword")
    @Expose
    private String memberPassword;

    public String getMemberPhonenumber() {
        return memberPhonenumber;
    }

    public void setMemberPhonenumber(String memberPhonenumber) {
        this.memberPhonenumber = memberPhonenumber;
    }

    public String getMemberPassword() {
        return memberPassword;
    }

    public void setMemberPassword(String memberPassword) {
        this.memberPassword = memberPassword;
    }
}
