/*
 * Holds one bill entry: Gson binds each field to the JSON key in its @SerializedName, and @Expose
 * keeps the field when Gson is set to skip unannotated fields. All fields are boxed types, so a
 * key absent from the JSON leaves its field null.
 */
package administrator.peak.com.hailvcharge.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillEntity {

    @Expose
    @SerializedName("recordId")
    private Long recordId;


    @Expose
    @SerializedName("transactionTime")
    private String transactionTime;


    @Expose
    @SerializedName("transactionType")
    private Integer transactionType;

    @Expose
    @SerializedName("transactionSource")
    private Integer transactionSource;

    /**
     * The key is spelled transacitonMomey and must stay spelled that way to match incoming JSON;
     * the Java field name itself does not affect binding.
     */
    @Expose
    @SerializedName("transacitonMomey")
    private Double transacitonMomey;

    @Expose
    @SerializedName("rechargeMode")
    private Integer rechargeMode;

    public Long getRecordId() {
        return this.recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }


    public String getTransactionTime() {
        return this.transactionTime;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public Integer getTransactionType() {
        return this.transactionType;
    }

    public void setTransactionType(Integer transactionType) {
        this.transactionType = transactionType;
    }

    public Integer getTransactionSource() {
        return this.transactionSource;
    }

    public void setTransactionSource(Integer transactionSource) {
        this.transactionSource = transactionSource;
    }


    /**
     * May return null, and unboxing the result into a double then throws NullPointerException.
     */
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
}
