/*
 * Holds the latest-version record that Gson fills from server JSON under the serialized names on
 * its fields; the About screen reads it to decide on an upgrade and to start the download. Getters
 * for versionCode, updateType and versionInfo return 0 or an empty string in place of null, so
 * callers can compare and join values without null checks. versionId, versionName and versionUrl
 * are returned exactly as stored. getApkName also rewrites the stored name when it is read.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.util.StringUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionEntity {
    /**
     * Apk名称
     */
    @Expose
    @SerializedName("apkName")
    private String apkName;
    /**
     * 更新类型
     */
    @Expose
    @SerializedName("updateType")
    private Integer updateType;
    /**
     * 版本id
     */
    @Expose
    @SerializedName("versionId")
    private Long versionId;
    /**
     * 版本编码
     */
    @Expose
    @SerializedName("versionCode")
    private Integer versionCode;
    /**
     * 版本信息
     */
    @Expose
    @SerializedName("versionInfo")
    private String versionInfo;
    /**
     * 版本名
     */
    @Expose
    @SerializedName("versionName")
    private String versionName;
    /**
     * 版本下载地址
     */
    @Expose
    @SerializedName("versionUrl")
    private String versionUrl;

    public Long getVersionId() {
        return versionId;
    }

    public void setVersionId(Long versionId) {
        this.versionId = versionId;
    }

    /**
     * Returns 0 for a missing code, so the Integer result is never null and unboxes safely in a
     * numeric comparison.
     */
    public Integer getVersionCode() {
        return versionCode == null ? 0 : versionCode;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionInfo() {
        return versionInfo == null ? "" : versionInfo;
    }

    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
    }

    /**
     * Normalizes and stores the name on every read. An empty name becomes the default file name,
     * and a name without a lower-case .apk ending gets one: update becomes update.apk, while
     * update.apk is kept. The ending check is case-sensitive.
     */
    public String getApkName() {
        if (StringUtils.isEmpty(apkName)) {
            apkName = "hailv-android.apk";
        } else if (!apkName.endsWith(".apk")) {
            apkName = apkName + ".apk";
        }
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public void setVersionUrl(String versionUrl) {
        this.versionUrl = versionUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public Integer getUpdateType() {
        return updateType == null ? 0 : updateType;
    }

    public void setUpdateType(Integer updateType) {
        this.updateType = updateType;
    }
}
