/*
 * Reads the display metrics of the context's resources to report the screen size in pixels, and
 * subtracts the system status-bar height to get the height below it.
 */
package administrator.peak.com.hailvcharge.module.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes in pixels.
 */
public class ScreenUtils {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    /** Screen height below the status bar. */
    public static int getScreenRecTopHeight(Context context) {
        // Looks the platform dimension up by name. An id of 0 means the system defines none, so
        // the bar counts as zero height; for example 1920 high with a 72-pixel bar gives 1848.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBar = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        return getScreenHeight(context) - statusBar;
    }
}
