/*
 * Gson-mapped object naming a plieNumber, a gun number and a member id, with plain accessors and
 * no logic. memberId is a long primitive, so it is serialized as 0 when never set, while null
 * Strings are omitted.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostEndChargeEntity {
    @SerializedName("plieNumber")
    @Expose
    private String plieNumber;
    @SerializedName("gunNo")
    @Expose
    private String gunNo;
    @SerializedName("memberId")
    @Expose
    private long memberId;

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

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }
}
