/*
 * Carries the figures for a cache-clearing screen: the size before clearing, the size now, and the
 * amount removed. The current and removed sizes each come with their own unit string. Nothing here
 * computes one size from another, so the caller must set every field, and unset longs read as 0
 * while unset units read as null.
 */
package administrator.peak.com.hailvcharge.entity;

/**
 * 清除缓存实体类
 */

public class CleanCacheEntity {
    /**
     * Stored as a raw long with no unit field of its own, unlike the current and removed sizes.
     */
    private long OriginalCacheSize;//原来缓存大小
    private long currentCacheSize;//当前缓存大小
    private String currentCacheSizeUnit;//当前缓存大小单位
    private long haveCleanCacheSize;//已经清除的缓存大小
    private String haveCleanCacheSizeUnit;//已经清除的缓存大小单位

    public long getOriginalCacheSize() {
        return OriginalCacheSize;
    }

    /**
     * The parameter is spelled in lower case and the field starts with a capital, so the
     * assignment needs no this qualifier.
     */
    public void setOriginalCacheSize(long originalCacheSize) {
        OriginalCacheSize = originalCacheSize;
    }

    public long getCurrentCacheSize() {
        return currentCacheSize;
    }

    public void setCurrentCacheSize(long currentCacheSize) {
        this.currentCacheSize = currentCacheSize;
    }

    public String getCurrentCacheSizeUnit() {
        return currentCacheSizeUnit;
    }

    public void setCurrentCacheSizeUnit(String currentCacheSizeUnit) {
        this.currentCacheSizeUnit = currentCacheSizeUnit;
    }

    public long getHaveCleanCacheSize() {
        return haveCleanCacheSize;
    }

    public void setHaveCleanCacheSize(long haveCleanCacheSize) {
        this.haveCleanCacheSize = haveCleanCacheSize;
    }

    public String getHaveCleanCacheSizeUnit() {
        return haveCleanCacheSizeUnit;
    }

    public void setHaveCleanCacheSizeUnit(String haveCleanCacheSizeUnit) {
        this.haveCleanCacheSizeUnit = haveCleanCacheSizeUnit;
    }
}
