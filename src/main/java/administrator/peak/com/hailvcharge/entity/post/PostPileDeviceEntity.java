/*
 * Gson-mapped object holding a gun number, a number string and an isDecrypt flag.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostPileDeviceEntity {
    @SerializedName("gunNo")
    @Expose
    private String gunNo;
    @SerializedName("number")
    @Expose
    private String number;

    @SerializedName("isDecrypt")
    @Expose
    private boolean isDecrypt;

    /**
     * Returns the gunNo String. Gson reads the field itself, so this accessor's name has no effect
     * on the gunNo key.
     */
    public String isGunNo() {
        return gunNo;
    }

    public void setGunNo(String gunNo) {
        this.gunNo = gunNo;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isDecrypt() {
        return isDecrypt;
    }

    public void setDecrypt(boolean decrypt) {
        isDecrypt = decrypt;
    }
}
