/*
 * Builds an ACTION_VIEW intent with the package-archive MIME type for the APK at
 * savePath/fileName, then starts it. How the file Uri is made depends on the API level.
 */
package administrator.peak.com.hailvcharge.module.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Hands a downloaded APK to the system package installer.
 */
public class ApkInstaller {

    /**
     * @param fileName APK file name
     * @param savePath directory the file lies in
     */
    public static void install(Context context, String fileName, String savePath) {
        File apk = new File(savePath, fileName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets this start from a context that is not an activity, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // The authority is the package name plus ".provider". It must match a FileProvider in the
        // manifest whose paths cover savePath, otherwise getUriForFile throws
        // IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= 24) {
            // From N on a file:// Uri may not leave the app; the app's FileProvider serves it.
            uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", apk);
            // Gives the installer temporary read access to the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
