/*
 * Request body that records an uploaded file, by its name and visit path, for a member.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the head image save (api 35).
 */
public class PostSaveImageEntity {
    /**
     * Primitive int, 0 unless set.
     */
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("fileName")
    @Expose
    private String fileName;
    @SerializedName("visitPath")
    @Expose
    private String visitPath;
    /**
     * A string id, unlike the numeric ids elsewhere; if it is never set it stays null.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("memberId")
    @Expose
    private Long memberId;

    public void setType(int type) {
        this.type = type;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setVisitPath(String visitPath) {
        this.visitPath = visitPath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }
}
