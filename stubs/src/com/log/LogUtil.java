// Stand-in for the logging helper com.log.LogUtil (no published library): writes to android.util.Log.
package com.log;

import android.util.Log;

public class LogUtil {

    public static void log(String msg) {
        Log.d("LogUtil", msg);
    }
}
