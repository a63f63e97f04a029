package administrator.peak.com.hailvcharge.listener;

/**
 * Reports the index the implementor stands for.
 */
public interface CountProvider {
    /**
     * get the specified index
     *
     * @return position 第几个
     */
    int getPosition();
}
