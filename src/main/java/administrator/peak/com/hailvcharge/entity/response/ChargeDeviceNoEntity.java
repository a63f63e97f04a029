/*
 * Holds the single plieNumber value parsed from a response; it is null when the JSON lacks that
 * key, and the getter returns it unchanged.
 */
package administrator.peak.com.hailvcharge.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChargeDeviceNoEntity {

    /**
     * 充电桩编号
     */
    @SerializedName("plieNumber")
    @Expose
    private String plieNumber;

    public String getPlieNumber() {
        return plieNumber;
    }

    public void setPlieNumber(String plieNumber) {
        this.plieNumber = plieNumber;
    }
}
