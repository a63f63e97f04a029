/*
 * Two-outcome listener; PayManager calls exactly one of these once per pay call.
 */
package administrator.peak.com.hailvcharge.pay;

/**
 * Result of an Alipay payment started with PayManager.pay, delivered on the main thread.
 */
public interface PayCallback {
    void onSuccess();

    void onFailure(String message);
}
