/*
 * Wraps the fileList array from a JSON response and returns the stored list reference, which is
 * null if the key is absent.
 */
package administrator.peak.com.hailvcharge.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 功能描述:上传头像
 */
public class UpLoadIconEntity {

    @SerializedName("fileList")
    @Expose
    private ArrayList<FileListEntity> fileList;

    public ArrayList<FileListEntity> getFileList() {
        return fileList;
    }

    public void setFileList(ArrayList<FileListEntity> fileList) {
        this.fileList = fileList;
    }
}
