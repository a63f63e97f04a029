/*
 * Picks one of five user-facing string ids by testing the error's Volley subclass in a fixed
 * order. A null error, or any other subclass, gets the unknown message.
 */
package administrator.peak.com.hailvcharge.module.network;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.techsum.tomorrow.R;

/**
 * Maps a Volley error to the string resource shown to the user.
 */
public final class ErrorMessages {

    private ErrorMessages() {
    }

    public static int getErrorResId(VolleyError error) {
        if (error instanceof TimeoutError) {
            return R.string.network_error_timeout;
        }
        // NoConnectionError is a NetworkError
        if (error instanceof NetworkError) {
            return R.string.network_error_no_connection;
        }
        // A server status error and an authentication failure both show the same server message.
        if (error instanceof ServerError || error instanceof AuthFailureError) {
            return R.string.network_error_server;
        }
        if (error instanceof ParseError) {
            return R.string.network_error_parse;
        }
        return R.string.network_error_unknown;
    }
}
