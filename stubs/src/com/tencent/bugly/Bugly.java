// Stand-in for the Tencent Bugly SDK class com.tencent.bugly.Bugly: init accepts the app id and
// does nothing visible (no crash upload, no upgrade checks).
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static void init(Context context, String appId, boolean isDebug) {
    }
}
