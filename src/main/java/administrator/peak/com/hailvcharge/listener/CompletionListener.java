/*
 * Declares a callback with no arguments that signals a finished task.
 */
package administrator.peak.com.hailvcharge.listener;

public interface CompletionListener {
    void onComplete();
}
