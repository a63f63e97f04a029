/*
 * Static wrappers that read and write single values in the app's default SharedPreferences. With a
 * null Context the getters return the given default and the setters and remove2 write nothing.
 * Writes use commit, which finishes the write synchronously and blocks the calling thread until
 * then.
 */
package administrator.peak.com.hailvcharge.module.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * SharedPreference 存取值方式工具类
 */
public class PreferenceUtils {
    public static String getString2(Context context, String key, String defValue) {
        return context != null ? PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue) : defValue;
    }

    public static void putString2(Context context, String key, String val) {
        if (context != null) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, val).commit();
        }
    }

    /**
     * Returns the primitive read boxed as a Boolean; reading a key stored with another type throws
     * ClassCastException from SharedPreferences.
     */
    public static Boolean getBoolean2(Context context, String key, boolean defValue) {
        return context != null ? PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue) : defValue;
    }

    public static void putBoolean2(Context context, String key, boolean val) {
        if (context != null) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, val).commit();
        }
    }

    public static void putInt2(Context context, String key, int val) {
        if (context != null) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, val).commit();
        }
    }

    /**
     * Returns the stored int boxed as an Integer, or defValue when the key is absent or the
     * Context is null.
     */
    public static Integer getInt2(Context context, String key, int defValue) {
        return context != null ? PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue) : defValue;
    }

    public static void putLong2(Context context, String key, long val) {
        if (context != null) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, val).commit();
        }
    }

    public static long getLong2(Context context, String key, long defValue) {
        return context != null ? PreferenceManager.getDefaultSharedPreferences(context).getLong(key, defValue) : defValue;
    }

    /**
     * Once removed, the key makes the getters return their default again.
     */
    public static void remove2(Context context, String key) {
        if (context != null) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().remove(key).commit();
        }
    }
}
