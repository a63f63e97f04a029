package administrator.peak.com.hailvcharge.listener;

/**
 * Reports the height of the tab bar above the pages.
 */
public interface CountProvider {
    /**
     * @return tab bar height
     */
    int getTabBarHeight();
}
