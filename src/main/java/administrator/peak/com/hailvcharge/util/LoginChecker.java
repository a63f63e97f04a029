/*
 * Reports signed-in when the preference under key 2 holds a long other than -1, the default
 * returned when nothing is stored.
 */
package administrator.peak.com.hailvcharge.util;

import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.module.utils.PreferenceUtils;

import android.content.Context;

/**
 * Signed in means a member id is stored (written at login, removed at sign-out).
 */
public class LoginChecker {

    public static boolean isLoggedIn(Context context) {
        return PreferenceUtils.getLong2(context, IntentKeys.getKey(2), -1L) != -1L;
    }
}
