/*
 * Describes one uploaded repair-request image, holding its file name, a URL it can be fetched
 * from, and a numeric file type. Gson fills each field from the key named in @SerializedName.
 */
package administrator.peak.com.hailvcharge.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 报修申请图片
 */

public class FileListEntity {

    /**
     * fileName : 07f7adf8-bbc5-4bc3-90c3-21e1a7aa120b.jpg
     */

    @SerializedName("fileName")
    @Expose
    private String fileName; //图片名称
    @SerializedName("visitPath")
    @Expose
    private String visitPath;//图片网络路径，要能访问到
    /**
     * Being a primitive int, a missing type key leaves 0, which matches neither listed value 1 nor
     * 2.
     */
    @SerializedName("type")
    @Expose
    private int type;//文件类型  1：处理均衡 2：未处理均衡

    /**
     * Gives Gson a no-argument constructor to build the object with.
     */
    public FileListEntity(){}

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
