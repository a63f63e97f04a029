/*
 * Gson-mapped object of a phone number and an int verificationType.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostVerificationEntity {

    /**
     * The annotation maps the Java field phoneNumber to the lower-case key "phonenumber", so
     * renaming the field leaves the JSON unchanged.
     */
    @SerializedName("phonenumber")
    @Expose
    private String phoneNumber;

    @SerializedName("verificationType")
    @Expose
    private int verificationType;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getVerificationType() {
        return verificationType;
    }

    public void setVerificationType(int verificationType) {
        this.verificationType = verificationType;
    }

}
