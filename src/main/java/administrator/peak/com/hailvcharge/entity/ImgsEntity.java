/*
 * Describes one charging-station image returned by the server. It holds an id plus three URLs for
 * the same picture: compressed, thumbnail and original. NearFutureChargeEntity holds a list of
 * these as stationImgs.
 */
package administrator.peak.com.hailvcharge.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 充电站图片
 */

public class ImgsEntity {


    /**
     * id : 56
     */

    @SerializedName("id")
    @Expose
    private long id;
    /**
     * Any of the three paths may be null if the server omits that size, so callers choosing an
     * image to load should fall back to another size.
     */
    @SerializedName("visitCompressedPath")
    @Expose
    private String visitCompressedPath;//压缩图片
    @SerializedName("visitThumbnailPath")
    @Expose
    private String visitThumbnailPath;//缩略图图片
    @SerializedName("visitPath")
    @Expose
    private String visitPath; //原图图片

    /**
     * The id is a primitive long, so a missing id reads as 0 rather than null.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getVisitCompressedPath() {
        return visitCompressedPath;
    }

    public void setVisitCompressedPath(String visitCompressedPath) {
        this.visitCompressedPath = visitCompressedPath;
    }

    public String getVisitThumbnailPath() {
        return visitThumbnailPath;
    }

    public void setVisitThumbnailPath(String visitThumbnailPath) {
        this.visitThumbnailPath = visitThumbnailPath;
    }

    public String getVisitPath() {
        return visitPath;
    }

    public void setVisitPath(String visitPath) {
        this.visitPath = visitPath;
    }
}
