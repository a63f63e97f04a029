/*
 * Holds one message-attachment image: its stored file name and the URL it can be viewed at. Gson
 * fills both fields from the keys in @SerializedName.
 */
package administrator.peak.com.hailvcharge.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 留言图片
 */

public class PictureEntity {

    /**
     * fileName : 3f19f19d-59e1-40ca-a8e3-d4e2cee75975.jpg
     */

    @SerializedName("fileName")
    @Expose
    private String fileName;
    /**
     * Null when the server omits visitPath, so image loading must handle a missing URL.
     */
    @SerializedName("visitPath")
    @Expose
    private String visitPath;

    /**
     * No-argument constructor that Gson can use to create the object before setting the fields.
     */
    public PictureEntity(){

    }


    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getVisitPath() {
        return visitPath;
    }

    public void setVisitPath(String visitPath) {
        this.visitPath = visitPath;
    }
}
