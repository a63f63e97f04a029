package administrator.peak.com.hailvcharge.listener;

/**
 * Lets a caller toggle, query and reset the state of a component.
 */
public interface StateListener {
    void setEnabled(boolean enable);

    boolean isEnabled();

    void reset();
}
