// Stand-in for the logging helper com.logging.Logger (no published library): writes to android.util.Log.
package com.logging;

import android.util.Log;

public class Logger {

    public static void log(String msg) {
        Log.d("Logger", msg);
    }
}
