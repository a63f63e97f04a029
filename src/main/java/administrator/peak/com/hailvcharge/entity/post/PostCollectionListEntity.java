/*
 * Request body for one page of a member's collected terminals.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging body of the collected terminals list (api 31).
 */
public class PostCollectionListEntity {
    /**
     * Paging values are strings, not numbers, so the caller formats them; both stay null until
     * set.
     */
    @SerializedName("startIndex")
    @Expose
    private String startIndex;
    @SerializedName("pageSize")
    @Expose
    private String pageSize;
    /**
     * Boxed Long: null until setMemberId.
     */
    @SerializedName("memberId")
    @Expose
    private Long memberId;

    public void setStartIndex(String startIndex) {
        this.startIndex = startIndex;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }
}
