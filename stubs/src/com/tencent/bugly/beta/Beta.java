// Stand-in for the Tencent Bugly upgrade class com.tencent.bugly.beta.Beta: the settings the app
// writes are kept; checkUpgrade does nothing visible (there is no upgrade service).
package com.tencent.bugly.beta;

import java.io.File;

public class Beta {

    public static long upgradeCheckPeriod;
    public static File storageDir;

    public static void checkUpgrade() {
    }
}
