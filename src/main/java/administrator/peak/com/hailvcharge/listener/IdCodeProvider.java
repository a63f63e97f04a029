package administrator.peak.com.hailvcharge.listener;

/**
 * Supplies a timestamp and an ordinal count for building an identifier.
 */
public interface IdCodeProvider {
    /**
     * @return 获取 时间戳
     */
    Long getTimestamp();

    /**
     * @return 第几个
     */
    int getCount();
}
