/*
 * Gson-mapped object holding a card number, startIndex, pageSize and an isMemberDelete flag, all
 * stored as Strings behind plain accessors.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostChargeRecordEntity {
    @SerializedName("cardNo")
    @Expose
    private String cardNo;
    /**
     * Because these are Strings, Gson writes them quoted: setStartIndex("0") and setPageSize("10")
     * give "startIndex":"0","pageSize":"10". Unset ones stay null and are omitted.
     */
    @SerializedName("startIndex")
    @Expose
    private String startIndex;
    @SerializedName("pageSize")
    @Expose
    private String pageSize;

    /*是否是请求成员删除的数据*/
    @SerializedName("isMemberDelete")
    @Expose
    private String isMemberDelete;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(String startIndex) {
        this.startIndex = startIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getIsMemberDelete() {
        return isMemberDelete;
    }

    public void setIsMemberDelete(String isMemberDelete) {
        this.isMemberDelete = isMemberDelete;
    }
}
