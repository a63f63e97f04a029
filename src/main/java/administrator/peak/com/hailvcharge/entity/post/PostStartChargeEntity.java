/*
 * Gson-mapped object naming a plieNumber, a gun number, a member id and a chargWay value, with
 * plain accessors and no logic.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostStartChargeEntity {
    @SerializedName("plieNumber")
    @Expose
    private String plieNumber;
    @SerializedName("gunNo")
    @Expose
    private String gunNo;
    @SerializedName("memberId")
    @Expose
    private long memberId;
    /**
     * chargWay is an int primitive, so like memberId it is always serialized and is 0 when never
     * set. The class places no limit on its values.
     */
    @SerializedName("chargWay")
    @Expose
    private int chargWay;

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

    public int getChargWay() {
        return chargWay;
    }

    public void setChargWay(int chargWay) {
        this.chargWay = chargWay;
    }
}
