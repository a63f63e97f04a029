package administrator.peak.com.hailvcharge.listener;

/**
 * Supplies the station shown and the page shown.
 */
public interface IdCodeProvider {
    /**
     * @return 站点 id
     */
    Long getStationId();

    /**
     * @return 第几个
     */
    int getCurrentPage();
}
