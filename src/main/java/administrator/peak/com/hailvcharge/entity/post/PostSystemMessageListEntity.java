/*
 * Request body for one page of a member's system messages.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging body of the system message list (api 47).
 */
public class PostSystemMessageListEntity {
    @SerializedName("memberId")
    @Expose
    private Long memberId;
    /**
     * The caller sets the paging values as strings; memberId is a boxed Long, null until set.
     */
    @SerializedName("startIndex")
    @Expose
    private String startIndex;
    @SerializedName("pageSize")
    @Expose
    private String pageSize;

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public void setStartIndex(String startIndex) {
        this.startIndex = startIndex;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
