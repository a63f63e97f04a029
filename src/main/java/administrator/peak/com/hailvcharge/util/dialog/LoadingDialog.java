/*
 * Keeps at most one ProgressDialog. show dismisses the previous one before creating a new one, and
 * dismiss does nothing when none is showing.
 */
package administrator.peak.com.hailvcharge.util.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A plain progress dialog shown while a request runs.
 */
public class LoadingDialog {

    private ProgressDialog dialog;

    public void show(Context context) {
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
