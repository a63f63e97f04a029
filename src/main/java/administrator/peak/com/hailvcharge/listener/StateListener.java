package administrator.peak.com.hailvcharge.listener;

/**
 * Lets a caller switch a list's selection mode, toggle select-all and delete the selected rows.
 */
public interface StateListener {
    void setSelectionMode(boolean enable);

    boolean toggleSelectAll();

    void deleteSelected();
}
