/*
 * Holds one charge record bound to JSON keys through Gson annotations. Power and duration read as
 * 0 when absent, while id and total amount are returned as stored and may be null.
 */
package administrator.peak.com.hailvcharge.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnpaidRecordEntity {

    @SerializedName("id")
    @Expose
    private Long id;
    /**
     * A primitive long, so a missing key leaves 0. chargStartTime is a String, so the two ends of
     * the charge are held in different forms, and this class does not convert between them.
     */
    @SerializedName("chargEndTime")
    @Expose
    private long chargEndTime;
    /**
     * Kept apart from chargDuration; neither is computed from the other here.
     */
    @SerializedName("chargDurationStr")
    @Expose
    private String chargDurationStr;
    @SerializedName("chargStartTime")
    @Expose
    private String chargStartTime;
    @SerializedName("chargPower")
    @Expose
    private Integer chargPower;
    @SerializedName("totalAmount")
    @Expose
    private Double totalAmount;
    @SerializedName("chargDuration")
    @Expose
    private Integer chargDuration;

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

    public long getChargEndTime() {
        return chargEndTime;
    }

    public void setChargEndTime(long chargEndTime) {
        this.chargEndTime = chargEndTime;
    }

    public String getChargStartTime() {
        return chargStartTime;
    }

    public void setChargStartTime(String chargStartTime) {
        this.chargStartTime = chargStartTime;
    }

    public Integer getChargPower() {
        return chargPower == null ? 0 : chargPower;
    }

    public void setChargPower(Integer chargPower) {
        this.chargPower = chargPower;
    }

    public Integer getChargDuration() {
        return chargDuration == null ? 0 : chargDuration;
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
