// Stand-in for the logging helper com.logger.Logger (no published library): writes to android.util.Log.
package com.logger;

import android.util.Log;

public class Logger {

    public static void print(String msg) {
        Log.d("Logger", msg);
    }
}
