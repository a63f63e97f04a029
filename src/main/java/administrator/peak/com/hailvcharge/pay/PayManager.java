/*
 * Runs a blocking Alipay PayTask.payV2 call on a new background thread, then posts the outcome to
 * the main looper so the PayCallback may touch the UI. The single shared instance keeps no state;
 * each pay call gets its own thread and handler.
 */
package administrator.peak.com.hailvcharge.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Hands a signed Alipay order (record of ids 39, 58) to the payment service off the main thread
 * and calls the PayCallback back on the main looper; resultStatus "9000" means paid.
 */
public class PayManager {

    private static final PayManager INSTANCE = new PayManager();

    private PayManager() {
    }

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public void pay(final Activity activity, final String orderInfo, final PayCallback callback) {
        // Created on the calling thread but bound to the main looper, so the post below always
        // runs on the UI thread, whichever thread called pay.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow returns, which is why it runs on this worker
                // thread.
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if ("9000".equals(result.get("resultStatus"))) {
                            callback.onSuccess();
                        } else {
                            // Any other status passes on the memo field, which is null when the
                            // result has none.
                            callback.onFailure(result.get("memo"));
                        }
                    }
                });
            }
        }).start();
    }
}
