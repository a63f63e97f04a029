/*
 * Two callbacks, one for a parsed JSON reply and one for a Volley failure, each tagged with the
 * caller's target.
 */
package administrator.peak.com.hailvcharge.module.callback;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Receives the replies of RequestManager; target is the value passed as targetCls (or the request id).
 */
public interface ResponseListener {

    void onResponse(Object target, JSONObject response);

    void onErrorResponse(Object target, VolleyError error);
}
