/*
 * Holds the amount and timing of a charge as Gson reads them from a response, mapped by the
 * SerializedName strings. The getters return stored values unchanged, except getChargPower, which
 * replaces a missing power with 0. The other boxed fields can still be null.
 */
package administrator.peak.com.hailvcharge.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayChargeAmountEntity {


    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("totalAmount")
    @Expose
    private Double totalAmount;
    @SerializedName("chargEndTime")
    @Expose
    private String chargEndTime;
    @SerializedName("chargStartTime")
    @Expose
    private String chargStartTime;
    /**
     * 即时功率
     */
    @SerializedName("chargPower")
    @Expose
    private Integer chargPower;
    @SerializedName("chargDuration")
    @Expose
    private Integer chargDuration;
    @SerializedName("chargDurationStr")
    @Expose
    private String chargDurationStr;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getChargEndTime() {
        return chargEndTime;
    }

    public void setChargEndTime(String chargEndTime) {
        this.chargEndTime = chargEndTime;
    }

    public String getChargStartTime() {
        return chargStartTime;
    }

    public void setChargStartTime(String chargStartTime) {
        this.chargStartTime = chargStartTime;
    }

    public Integer getChargPower() {
        // A null power, from a missing or null key, comes back as 0; a stored 7 comes back as 7.
        // The field itself still holds null.
        return chargPower == null ? 0 : chargPower;
    }

    public void setChargPower(Integer chargPower) {
        this.chargPower = chargPower;
    }

    public Integer getChargDuration() {
        return chargDuration;
    }

    public void setChargDuration(Integer chargDuration) {
        this.chargDuration = chargDuration;
    }

    public String getChargDurationStr() {
        return chargDurationStr;
    }

    public void setChargDurationStr(String chargDurationStr) {
        this.chargDurationStr = chargDurationStr;
    }
}
