/*
 * Builds the path of one of three app subfolders on external storage. It only returns the path and
 * never creates the directory.
 */
package administrator.peak.com.hailvcharge.config;

import android.os.Environment;

import java.io.File;

public class StoragePaths {

    /**
     * 0:文件目录
     * 1:缓存目录
     * 2:下载目录
     */
    public static String getStorageDir(int param) {
        // An unknown param leaves the tag empty, so the result is the base folder with a trailing
        // separator.
        String pathTag = "";

        switch (param) {
            case 0:
                pathTag = "file";
                break;
            case 1:
                pathTag = "cache";
                break;
            case 2:
                pathTag = "download";
                break;
        }

        String filePath = "";
        // When storage is not mounted the prefix stays empty, so the returned path is rooted at
        // the separator itself.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        String baseFilePath = filePath + File.separator + "明天充电" + File.separator;
        String storageFilePath = baseFilePath + pathTag;
        return storageFilePath;
    }
}
