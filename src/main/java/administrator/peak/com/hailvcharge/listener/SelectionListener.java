/*
 * Declares a callback that receives the index of a selected position.
 */
package administrator.peak.com.hailvcharge.listener;

public interface SelectionListener {
    /**
     * @param position 第几个
     */
    void onSelected(int position);
}
