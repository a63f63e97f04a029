/*
 * Carries the fields of one recharge transaction as a Gson-mapped object. Callers fill it through
 * the setters, and Gson turns it into a JSON object whose keys are the @SerializedName strings,
 * not the Java field names. The class holds no logic, so every value is serialized exactly as set.
 * The primitive fields (memberId, transactionSource, transactionType, transacitonMomey, type)
 * always appear in the output and read 0 or 0.0 when never set. String fields left null are
 * dropped under Gson's default settings.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostAliPlyRechargeEntity {
    @SerializedName("memberId")
    @Expose
    private long memberId;
    @SerializedName("transactionContent")
    @Expose
    private String transactionContent;
    @SerializedName("transactionSource")
    @Expose
    private int transactionSource;
    @SerializedName("transactionType")
    @Expose
    private int transactionType;
    @SerializedName("transactionCardId")
    @Expose
    private String transactionCardId;
    /**
     * Gson matches this key string literally, so it must stay spelled exactly as written. Renaming
     * the Java field alone does not change the output.
     */
    @SerializedName("transacitonMomey")
    @Expose
    private double transacitonMomey;
    @SerializedName("transactionLoaction")
    @Expose
    private String transactionLoaction;

    @SerializedName("transactionPlieRecordId")
    @Expose
    private String transactionPlieRecordId;

    @SerializedName("transactionHotelRecordId")
    @Expose
    private String transactionHotelRecordId;

    @SerializedName("type")
    @Expose
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getTransactionContent() {
        return transactionContent;
    }

    public void setTransactionContent(String transactionContent) {
        this.transactionContent = transactionContent;
    }

    public int getTransactionSource() {
        return transactionSource;
    }

    public void setTransactionSource(int transactionSource) {
        this.transactionSource = transactionSource;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public String getTransactionCardId() {
        return transactionCardId;
    }

    public void setTransactionCardId(String transactionCardId) {
        this.transactionCardId = transactionCardId;
    }

    public double getTransacitonMomey() {
        return transacitonMomey;
    }

    public void setTransacitonMomey(double transacitonMomey) {
        this.transacitonMomey = transacitonMomey;
    }

    public String getTransactionLoaction() {
        return transactionLoaction;
    }

    public void setTransactionLoaction(String transactionLoaction) {
        this.transactionLoaction = transactionLoaction;
    }

    public String getTransactionPlieRecordId() {
        return transactionPlieRecordId;
    }

    public void setTransactionPlieRecordId(String transactionPlieRecordId) {
        this.transactionPlieRecordId = transactionPlieRecordId;
    }

    public String getTransactionHotelRecordId() {
        return transactionHotelRecordId;
    }

    public void setTransactionHotelRecordId(String transactionHotelRecordId) {
        this.transactionHotelRecordId = transactionHotelRecordId;
    }
}
