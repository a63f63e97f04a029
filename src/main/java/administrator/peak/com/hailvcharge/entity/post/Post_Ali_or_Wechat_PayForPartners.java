/*
 * Carries the memberId, transactionPlieRecordId and chargPileNumber that a payment request posts
 * as JSON, with the keys fixed by SerializedName. memberId is a primitive long, so it is written
 * as 0 when never set. The two String fields are left out by Gson's default when they are null.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Post_Ali_or_Wechat_PayForPartners {

    @SerializedName("transactionPlieRecordId")
    @Expose
    private String transactionPlieRecordId;

    @SerializedName("memberId")
    @Expose
    private long memberId;

    /**
     * 充电桩编号
     */
    @SerializedName("chargPileNumber")
    @Expose
    private String chargPileNumber;

    public String getTransactionPlieRecordId() {
        return transactionPlieRecordId;
    }

    public void setTransactionPlieRecordId(String transactionPlieRecordId) {
        this.transactionPlieRecordId = transactionPlieRecordId;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getChargPileNumber() {
        return chargPileNumber;
    }

    public void setChargPileNumber(String chargPileNumber) {
        this.chargPileNumber = chargPileNumber;
    }
}
