/*
 * Holds the body of a recharge request: the caller fills it through the setters, and Gson writes
 * it as JSON, with each field under the key given in its SerializedName annotation. Nothing here
 * checks values or links them together, so the caller must set everything the request needs before
 * serializing. The number fields are primitives, so an unset one is still written, as 0 or 0.0. An
 * unset String stays null, and Gson leaves it out by default.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostWxPaiRechargeEntity {
    /**
     * The SerializedName strings fix the JSON key names, so editing one changes what is sent.
     * Renaming the Java field has no effect on the output, because Gson reads the annotation
     * rather than the field name.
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
    @SerializedName("transactionType")
    @Expose
    private int transactionType;
    @SerializedName("transactionCardId")
    @Expose
    private String transactionCardId;
    @SerializedName("openid")
    @Expose
    private String openid;
    @SerializedName("memberId")
    @Expose
    private long memberId;
    @SerializedName("transactionContent")
    @Expose
    private String transactionContent;
    @SerializedName("transactionSource")
    @Expose
    private int transactionSource;
    /**
     * 1:公众号,2：app
     */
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

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
