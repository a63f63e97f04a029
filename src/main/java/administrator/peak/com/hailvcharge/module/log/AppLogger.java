/*
 * Eager singleton that writes each message at info level, passing the text "null" in place of a
 * null message.
 */
package administrator.peak.com.hailvcharge.module.log;

import android.util.Log;

/**
 * App-wide logger; writes to android.util.Log.
 */
public class AppLogger {

    private static final AppLogger INSTANCE = new AppLogger();

    private AppLogger() {
    }

    public static AppLogger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        Log.i(tag, msg == null ? "null" : msg);
    }
}
