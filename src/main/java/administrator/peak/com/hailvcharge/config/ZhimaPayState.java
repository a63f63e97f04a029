/*
 * Caches the result of the request with code 57 in static fields and answers pay-type and deposit
 * questions from it. A caller sends queryDeposit and passes the response to parseResponse, or
 * stores a record directly with setRecord. The getters then read the shared record. Writes and
 * record reads are synchronized, and the flag is volatile so isAvailable can read it without
 * taking the lock.
 */
package administrator.peak.com.hailvcharge.config;

import administrator.peak.com.hailvcharge.entity.Bean_PayType_Zhima;
import administrator.peak.com.hailvcharge.module.callback.ResponseListener;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.util.JsonUtils;

import android.content.Context;

import org.json.JSONObject;

public class ZhimaPayState {
    /**
     * Set to true only after a successful response or a non-null setRecord; clear resets both
     * fields.
     */
    private static volatile boolean hasRecord = false;
    private static volatile Bean_PayType_Zhima.RecordBean record = null;

    public static boolean isAvailable() {
        return hasRecord;
    }

    public static synchronized void clear() {
        hasRecord = false;
        record = null;
    }

    /**
     * The listener also serves as the Context for building and sending the request, so it must be
     * a Context, such as an Activity, or the casts throw.
     */
    public static void queryDeposit(ResponseListener listener) {
        String json = RequestBuilder.toUserConfigureJson((Context) listener);
        RequestManager.getInstance((Context) listener).request(57, json, listener);
    }

    public static synchronized void parseResponse(JSONObject response) {
        Bean_PayType_Zhima bean = JsonUtils.fromJson(response.toString(), Bean_PayType_Zhima.class);
        // Success needs a non-null bean, code 10000 and a record. Any other outcome only sets
        // hasRecord to false.
        if (bean == null || bean.getCode() != 10000 || bean.getRecord() == null) {
            hasRecord = false;
        } else {
            hasRecord = true;
            record = bean.getRecord();
        }
    }

    public static synchronized void setRecord(Bean_PayType_Zhima.RecordBean recordBean) {
        if (recordBean == null) {
            hasRecord = false;
        } else {
            hasRecord = true;
            record = recordBean;
        }
    }

    /**
     * Returns 0 when no record has been stored.
     */
    public static synchronized int getDepositMoney() {
        return record != null ? record.getDepositMoney() : 0;
    }

    /**
     * Dereferences record, so this and isDepositRequired need an earlier successful parseResponse
     * or setRecord. Payment type 2 is the only value that counts.
     */
    public static synchronized boolean isSpecialPaymentType() {
        return record.getPaymentType() == 2;
    }

    public static synchronized boolean isDepositRequired() {
        return record.isDeposit();
    }
}
