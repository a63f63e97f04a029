/*
 * Reads versionCode from PackageManager for the app's own package name.
 */
package administrator.peak.com.hailvcharge.module.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app package.
 */
public class PackageInfoUtils {

    /** Version code of this app, or 0 when the package cannot be read. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // The lookup error is only printed, and callers see 0 instead of an exception.
            return 0;
        }
    }
}
