package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the monthly bill totals query (api 29).
 */
public class PostYearMonthBillEntity {
    @SerializedName("memberId")
    @Expose
    private Long memberId;
    @SerializedName("transactionType")
    @Expose
    private String transactionType;
    @SerializedName("transactionSource")
    @Expose
    private String transactionSource;
    @SerializedName("transactionTime")
    @Expose
    private String transactionTime;
    @SerializedName("startIndex")
    @Expose
    private String startIndex;
    @SerializedName("pageSize")
    @Expose
    private String pageSize;

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setTransactionSource(String transactionSource) {
        this.transactionSource = transactionSource;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public void setStartIndex(String startIndex) {
        this.startIndex = startIndex;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
