/*
 * Gson-mapped pair of a gun number and a plieNumber string. Since both are Strings, either one
 * left null is omitted from the JSON under Gson's defaults.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostChargeDetailEntity {
    @SerializedName("gunNo")
    @Expose
    private String gunNo;
    @SerializedName("plieNumber")
    @Expose
    private String plieNumber;

    public String getGunNo() {
        return gunNo;
    }

    public void setGunNo(String gunNo) {
        this.gunNo = gunNo;
    }

    public String getPlieNumber() {
        return plieNumber;
    }

    public void setPlieNumber(String plieNumber) {
        this.plieNumber = plieNumber;
    }
}
