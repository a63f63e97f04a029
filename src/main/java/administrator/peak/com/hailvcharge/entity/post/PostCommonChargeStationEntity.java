/*
 * Request body for one page of stations, keyed by card number.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging body of the frequently used stations (api 25). All values are strings.
 */
public class PostCommonChargeStationEntity {
    /**
     * PostNearFutureChargeEntity extends this class, so a field added or renamed here changes that
     * body too.
     */
    @SerializedName("cardNo")
    @Expose
    private String cardNo;
    @SerializedName("startIndex")
    @Expose
    private String startIndex;
    @SerializedName("pageSize")
    @Expose
    private String pageSize;

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setStartIndex(String startIndex) {
        this.startIndex = startIndex;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
