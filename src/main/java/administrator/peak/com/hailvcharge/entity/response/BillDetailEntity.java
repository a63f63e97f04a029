/*
 * Holds one bill record that Gson builds from a response, mapping each SerializedName key onto a
 * field and returning it unchanged through the getters. Every field is a boxed type, so a value
 * the response leaves out reads back as null rather than 0. Callers must check before unboxing,
 * and should compare with equals rather than ==. The codes in transactionType, transactionSource
 * and rechargeMode are described in their comments, but nothing here checks a value against those
 * lists.
 */
package administrator.peak.com.hailvcharge.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillDetailEntity {

    @SerializedName("recordId")
    @Expose
    private Long recordId;

    /**
     * 交易时间
     */
    @SerializedName("transactionTime")
    @Expose
    private String transactionTime;

    /**
     * 1:充电，2：预约
     */
    @SerializedName("transactionType")
    @Expose
    private Integer transactionType;

    /**
     * 1:即插即充，2：预约, 3:转账, 4:打赏
     */
    @SerializedName("transactionSource")
    @Expose
    private Integer transactionSource;

    /**
     * 充电金额
     */
    @SerializedName("transacitonMomey")
    @Expose
    private Double transacitonMomey;

    /**
     * 充电方式 0：定量充电，1：定时充电
     */
    @SerializedName("rechargeMode")
    @Expose
    private Integer rechargeMode;

    /**
     * 充电时间（分）
     */
    @SerializedName("chargDuration")
    @Expose
    private Integer chargDuration;

    /**
     * 充电时间字符串
     */
    @SerializedName("chargDurationStr")
    @Expose
    private String chargDurationStr;

    /**
     * 充电电量
     */
    @SerializedName("chargPower")
    @Expose
    private Double chargPower;

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public Integer getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(Integer transactionType) {
        this.transactionType = transactionType;
    }

    public Integer getTransactionSource() {
        return transactionSource;
    }

    public void setTransactionSource(Integer transactionSource) {
        this.transactionSource = transactionSource;
    }

    public Double getTransacitonMomey() {
        return transacitonMomey;
    }

    public void setTransacitonMomey(Double transacitonMomey) {
        this.transacitonMomey = transacitonMomey;
    }

    public Integer getRechargeMode() {
        return rechargeMode;
    }

    public void setRechargeMode(Integer rechargeMode) {
        this.rechargeMode = rechargeMode;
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

    public Double getChargPower() {
        return chargPower;
    }

    public void setChargPower(Double chargPower) {
        this.chargPower = chargPower;
    }
}
