/*
 * Accepts only non-empty strings that begin with an http or https scheme and that URLUtil also
 * judges valid.
 */
package administrator.peak.com.hailvcharge.util;

import android.text.TextUtils;
import android.webkit.URLUtil;

/**
 * URL checks.
 */
public class UrlUtils {

    /** True for a well-formed http or https URL. */
    public static boolean isValidUrl(String url) {
        return !TextUtils.isEmpty(url) && (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) && URLUtil.isValidUrl(url);
    }
}
