/*
 * Shows an alert that cannot be cancelled, telling the user a permission was refused. Its settings
 * button opens this app's system details page through SettingsRedirect. The request code comes
 * from the fragment arguments and is handed to the redirect, which starts the settings screen for
 * a result so the hosting activity can react when the user returns. The cancel button calls the
 * redirect's cancel, which does nothing, so the dialog just closes.
 */
package administrator.peak.com.hailvcharge.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.techsum.tomorrow.R;
import com.yanzhenjie.permission.SettingService;
import com.yanzhenjie.permission.target.AppActivityTarget;
import com.yanzhenjie.permission.target.Target;

/**
 * 权限被拒绝时的提示框，可跳转到应用设置页
 */

public class MyAlertDialogFragment extends DialogFragment {

    private SettingService permissionHandler;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments must be set before the dialog is shown: getInt yields 0 when "code" is absent,
        // and without any bundle getArguments returns null and this line throws.
        int code = getArguments().getInt("code");
        permissionHandler = new SettingsRedirect(new AppActivityTarget(getActivity()), code);

        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setTitle(R.string.permission_title_permission_failed)
                .setMessage(R.string.permission_message_permission_failed)
                .setPositiveButton(R.string.permission_setting,
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        permissionHandler.execute();
                    }
                })
                .setNegativeButton(R.string.permission_cancel,
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        permissionHandler.cancel();
                    }
                }).create();
        // Together with setCancelable(false), neither the back key nor an outside tap closes the
        // dialog, so the user must press one of the two buttons.
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }

    /**
     * 打开本应用的系统详情设置页
     */
    public static class SettingsRedirect implements SettingService {
        private Target request;
        private int requestCode;

        public SettingsRedirect(@NonNull Target request, int requestCode) {
            this.request = request;
            this.requestCode = requestCode;
        }

        @Override
        public void execute() {
            Context context = request.getContext();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package URI picks which app's details page opens; here it is always the current
            // app.
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            // The request code comes back with the result in the activity, so the caller can tell
            // this return apart from others.
            request.startActivityForResult(intent, requestCode);
        }

        @Override
        public void cancel() {

        }
    }
}
