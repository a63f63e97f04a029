// Stand-in for the logging helper com.debug.DebugLog (no published library): writes to android.util.Log.
package com.debug;

import android.util.Log;

public class DebugLog {

    public static void print(String msg) {
        Log.d("DebugLog", msg);
    }
}
