package administrator.peak.com.hailvcharge.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;

import com.techsum.tomorrow.R;
import com.yanzhenjie.permission.a.c;
import com.yanzhenjie.permission.j;

/**
 * 用户拒绝权限并点击不再询问后去dialog
 */

public class PermissionSettingsDialog {
    /**
     * One listener serves both buttons and dispatches on which: negative runs the executor's no-op
     * b(), positive opens the system settings page through a().
     */
    private DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    executor.b();
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    executor.a();
                    break;
                default:
                    break;
            }
        }
    };
    private j executor;
    private com.yanzhenjie.alertdialog.a.e dialog;

    public PermissionSettingsDialog(@NonNull Activity activity, int requestCode) {
        // The executor carries requestCode so the settings screen is started for a result under
        // the same code that was used for the permission request.
        executor = new AppSettingsExecutor(new com.yanzhenjie.permission.a.a(activity), requestCode);
        // The dialog is built non-cancelable, so the user has to pick one of the two buttons to
        // leave it.
        dialog = com.yanzhenjie.alertdialog.a.a(activity)
                .a(false)
                .a(R.string.permission_title_permission_failed)
                .b(R.string.permission_message_permission_failed)
                .a(R.string.permission_setting, clickListener)
                .b(R.string.permission_cancel, clickListener);

    }

    public void show() {
        dialog.b();
    }

    /**
     * Exposed so callers can replace the cancel button's listener, as PermissionRequester does to
     * re-request after cancel.
     */
    public com.yanzhenjie.alertdialog.a.e getDialog() {
        return dialog;
    }

    public j getExecutor() {
        return executor;
    }

    private static class AppSettingsExecutor implements j {

        private c request;
        private int requestCode;

        AppSettingsExecutor(@NonNull c request, int requestCode) {
            this.request = request;
            this.requestCode = requestCode;
        }

        @Override
        public void a() {
            Context context = request.a();
            // Opens this app's own details page in system settings; the package URI picks the app.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            request.a(intent, requestCode);
        }

        /**
         * Cancel deliberately does nothing here; callers that want a follow-up wrap it in their
         * own listener.
         */
        @Override
        public void b() {
            // Nothing.
        }
    }
}
