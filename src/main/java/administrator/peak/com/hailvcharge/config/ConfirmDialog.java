/*
 * Shows a two-button confirmation dialog and reports the user's choice through a callback.
 */
package administrator.peak.com.hailvcharge.config;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/*
 * @描述: 确认对话框
 */

public class ConfirmDialog {

    /**
     * Builds the dialog, shows it at once and returns it so the caller can dismiss it. Both
     * listeners call the callback without a null check. Closing the dialog any other way, such as
     * with the back key, calls neither method.
     */
    public static AlertDialog show2(Context context, String message, final ConfirmCallback callback) {
        return new AlertDialog.Builder(context).setMessage(message).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancel();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onConfirm();
                    }
                }
        ).show();
    }

    public interface ConfirmCallback {

        void onConfirm();

        void onCancel();
    }
}
