/*
 * Holds a settings dialog builder and the SettingService behind its buttons, for use after a
 * permission has been refused for good. The constructor wires both buttons to one shared listener
 * and creates AppSettingsExecutor, which opens this app's details page in system settings for a
 * result. Callers may replace a button's listener through getDialog() and reach the executor
 * through getExecutor() before calling show().
 */
package administrator.peak.com.hailvcharge.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;

import com.techsum.tomorrow.R;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.SettingService;
import com.yanzhenjie.permission.target.AppActivityTarget;
import com.yanzhenjie.permission.target.Target;

/**
 * 用户拒绝权限并点击不再询问后去dialog
 */

public class PermissionSettingsDialog {
    /**
     * One listener serves both buttons and dispatches on which: negative runs the executor's no-op
     * cancel(), positive opens the system settings page through execute().
     */
    private DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    // The constructor assigns executor after this field is initialised, but the
                    // listener reads it only on a click, when it is already set.
                    executor.cancel();
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    executor.execute();
                    break;
                default:
                    break;
            }
        }
    };
    private SettingService executor;
    /**
     * Kept as a builder so callers of getDialog() can still change its buttons before show().
     */
    private AlertDialog.Builder dialog;

    public PermissionSettingsDialog(@NonNull Activity activity, int requestCode) {
        executor = new AppSettingsExecutor(new AppActivityTarget(activity), requestCode);
        dialog = AlertDialog.newBuilder(activity)
                .setCancelable(false)
                .setTitle(R.string.permission_title_permission_failed)
                .setMessage(R.string.permission_message_permission_failed)
                .setPositiveButton(R.string.permission_setting, clickListener)
                .setNegativeButton(R.string.permission_cancel, clickListener);

    }

    public void show() {
        dialog.show();
    }

    /**
     * Exposed so callers can replace the cancel button's listener, as PermissionRequester does.
     */
    public AlertDialog.Builder getDialog() {
        return dialog;
    }

    public SettingService getExecutor() {
        return executor;
    }

    private static class AppSettingsExecutor implements SettingService {

        private Target request;
        private int requestCode;

        AppSettingsExecutor(@NonNull Target request, int requestCode) {
            this.request = request;
            this.requestCode = requestCode;
        }

        @Override
        public void execute() {
            Context context = request.getContext();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package URI points the details screen at this app rather than at a general
            // settings list.
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            // Passing the request code lets the Activity's onActivityResult recognise the return
            // from the settings screen.
            request.startActivityForResult(intent, requestCode);
        }

        @Override
        public void cancel() {
            // Nothing.
        }
    }
}
