/*
 * Gathers one set of transaction values as a Gson-mapped object: plieNumber and gun number, member
 * id, transaction content, source, type and card id, plus an isCoupon flag and a userCouponId.
 * Callers set the fields, and Gson serializes them under the annotated keys. Nothing here ties
 * isCoupon to userCouponId; both are written independently, so an untouched object yields isCoupon
 * false and userCouponId 0.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostPayChargeAmountEntity {
    @SerializedName("gunNo")
    @Expose
    private String gunNo;
    @SerializedName("plieNumber")
    @Expose
    private String plieNumber;
    @SerializedName("memberId")
    @Expose
    private long memberId;
    @SerializedName("transactionContent")
    @Expose
    private String transactionContent;
    /**
     * transactionSource and transactionType are plain int values with no checks here, and any
     * value set is serialized as is.
     */
    @SerializedName("transactionSource")
    @Expose
    private int transactionSource;
    @SerializedName("transactionType")
    @Expose
    private int transactionType;
    @SerializedName("transactionCardId")
    @Expose
    private String transactionCardId;

    // 优惠券
    @SerializedName("isCoupon")
    @Expose
    private boolean isCoupon;
    /**
     * An int primitive, so it is always serialized and reads 0 when no coupon id was set.
     */
    @SerializedName("userCouponId")
    @Expose
    private int userCouponId;// 用户优惠券id

    public String getGunNo() {
        return gunNo;
    }

    public void setGunNo(String gunNo) {
        this.gunNo = gunNo;
    }

    /**
     * Gson reads and writes the isCoupon field directly, so the JSON key stays "isCoupon"
     * regardless of these accessor names.
     */
    public boolean isCoupon() {
        return isCoupon;
    }

    public void setCoupon(boolean coupon) {
        isCoupon = coupon;
    }

    public int getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(int userCouponId) {
        this.userCouponId = userCouponId;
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

    public String getPlieNumber() {
        return plieNumber;
    }

    public void setPlieNumber(String plieNumber) {
        this.plieNumber = plieNumber;
    }

    public String getTransactionCardId() {
        return transactionCardId;
    }

    public void setTransactionCardId(String transactionCardId) {
        this.transactionCardId = transactionCardId;
    }
}
