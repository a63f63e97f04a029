/*
 * Immutable pair of a path and a file name, set once in the constructor. The Gson annotations map
 * each field to the JSON key of the same name. @Expose lets a Gson built with
 * excludeFieldsWithoutExposeAnnotation include both fields.
 */
package administrator.peak.com.hailvcharge.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Downloaded apk location, passed as JSON from the download service to the install dialog.
 */
public class ApkInstallEntity {
    @SerializedName("filePath")
    @Expose
    private String filePath;
    @SerializedName("fileName")
    @Expose
    private String fileName;

    public ApkInstallEntity(String filePath, String fileName) {
        this.filePath = filePath;
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }
}
