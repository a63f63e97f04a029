/*
 * Thin static wrappers that pass colour, colour-state-list and drawable lookups and background
 * changes to the support library's ContextCompat and ViewCompat, which pick the right platform
 * call for the running API level.
 */
package administrator.peak.com.hailvcharge.module.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Resource and view-background calls that work on every API level.
 */
public class ResourceCompat {

    /**
     * Returns the resolved ARGB colour value, not the resource id.
     */
    public static int getColor2(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static ColorStateList getColorStateList2(Context context, int colorRes) {
        return ContextCompat.getColorStateList(context, colorRes);
    }

    /**
     * The drawable comes back as the library resolves it for the context's current theme.
     */
    public static Drawable getDrawable2(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static void setBackground(View view, Drawable drawable) {
        ViewCompat.setBackground(view, drawable);
    }
}
