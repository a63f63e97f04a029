/*
 * Returns the text after a file name's last dot, or an empty string when StringUtils.isEmpty
 * accepts the name.
 */
package administrator.peak.com.hailvcharge.util;

public class FileUtils {
    /**
     * 获取文件后缀
     *
     * @param fileName
     * @return
     */
    public static String getFileExtension(String fileName) {
        String fileExtension = "";
        if (!StringUtils.isEmpty(fileName)) {
            // With no dot, lastIndexOf gives -1, so "readme" returns "readme"; "a.tar.gz" returns
            // "gz".
            fileExtension = fileName.substring(fileName.lastIndexOf('.') + 1);
        }
        return fileExtension;
    }
}
