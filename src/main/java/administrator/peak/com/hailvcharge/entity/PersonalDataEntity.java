/*
 * Holds a member's summary figures from the server: an account amount, a card count and the number
 * of unread system messages. Each getter replaces a missing value with zero, so callers can use
 * the results directly in arithmetic or display.
 */
package administrator.peak.com.hailvcharge.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 个人训信息
 */

public class PersonalDataEntity {

    /**
     * memberAccout : 54
     * cardNumber : 15
     * systemMessageNotReadNumber : 1
     */

    @SerializedName("memberAccout")
    @Expose
    private Double memberAccout;
    @SerializedName("cardNumber")
    @Expose
    private Integer cardNumber;
    @SerializedName("systemMessageNotReadNumber")
    @Expose
    private Integer systemMessageNotReadNumber;

    /**
     * Gson can create the object through this no-argument constructor.
     */
    public PersonalDataEntity(){}

    /**
     * Returns 0.0 when memberAccout is null, so unboxing for arithmetic does not throw.
     */
    public Double getMemberAccout() {
        return memberAccout==null?0.0:memberAccout;
    }

    public void setMemberAccout(Double memberAccout) {
        this.memberAccout = memberAccout;
    }

    public Integer getCardNumber() {
        return cardNumber==null?0:cardNumber;
    }

    public void setCardNumber(Integer cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * A missing count reads as 0, the same as a real count of zero unread messages.
     */
    public Integer getSystemMessageNotReadNumber() {
        return systemMessageNotReadNumber==null?0:systemMessageNotReadNumber;
    }

    public void setSystemMessageNotReadNumber(Integer systemMessageNotReadNumber) {
        this.systemMessageNotReadNumber = systemMessageNotReadNumber;
    }
}
