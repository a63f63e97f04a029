// Stand-in for the payment service (Alipay's PayTask), which cannot run here. It answers every
// order as not paid (resultStatus "4000"); only a test's own call to setPaid(true) makes it answer
// paid ("9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean paid = false;

    public PayTask(Activity activity) {
    }

    /** For tests only: whether later orders are answered as paid. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    /** Blocking call, as the service's: run it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Unlike Alipay's map, this one has no "result" entry, and showLoading is ignored.
        Map<String, String> result = new HashMap<>();
        boolean ok = paid && orderInfo != null && !orderInfo.isEmpty();
        result.put("resultStatus", ok ? "9000" : "4000");
        result.put("memo", ok ? "" : "order not paid");
        return result;
    }
}
