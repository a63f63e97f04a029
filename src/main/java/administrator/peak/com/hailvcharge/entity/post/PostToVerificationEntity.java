/*
 * Gson-mapped object of a phone number, a verification string, an int verificationType and two
 * Strings, memberSource and memberRegistDevice.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 检验验证码
 */
public class PostToVerificationEntity {
    @SerializedName("phonenumber")
    @Expose
    private String phonenumber;
    @SerializedName("verification")
    @Expose
    private String verification;
    /**
     * verificationType is an int, so it is always serialized, and is 0 when not set.
     */
    @SerializedName("verificationType")
    @Expose
    /**
     * 验证码类型
     */
    private int verificationType;
    /**
     * These two keys are Strings here, so Gson writes them quoted, as in "1". PostBingWXapiEntity
     * holds the same keys as ints and writes 1, so the two classes produce different JSON types
     * for the same key.
     */
    @SerializedName("memberSource")
    @Expose
    private String memberSource;

    @SerializedName("memberRegistDevice")
    @Expose
    private String memberRegistDevice;

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getVerification() {
        return verification;
    }

    public void setVerification(String verification) {
        this.verification = verification;
    }

    public int getVerificationType() {
        return verificationType;
    }

    public void setVerificationType(int verificationType) {
        this.verificationType = verificationType;
    }

    public String getMemberSource() {
        return memberSource;
    }

    public void setMemberSource(String memberSource) {
        this.memberSource = memberSource;
    }

    public String getMemberRegistDevice() {
        return memberRegistDevice;
    }

    public void setMemberRegistDevice(String memberRegistDevice) {
        this.memberRegistDevice = memberRegistDevice;
    }
}
