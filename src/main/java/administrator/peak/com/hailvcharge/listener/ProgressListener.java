/*
 * Declares a callback that receives an int progress value as it changes.
 */
package administrator.peak.com.hailvcharge.listener;

public interface ProgressListener {
    void onProgress(int progress);
}
