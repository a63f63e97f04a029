// Stand-in for easypermissions 1.x (pub.devrel.easypermissions.AppSettingsDialog): a dialog whose
// positive button opens this app's details page in system settings for result
// DEFAULT_SETTINGS_REQ_CODE, delivered to the fragment's onActivityResult.
package pub.devrel.easypermissions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

public class AppSettingsDialog {

    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;

    private final Fragment fragment;

    private AppSettingsDialog(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The title and message are fixed, while the real Builder lets the caller set them and the
     * real dialog runs in its own holder activity.
     */
    public void show() {
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle("Permissions required")
                .setMessage("This app needs the permissions you denied. Grant them on the app settings screen.")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", fragment.getContext().getPackageName(), null));
                        fragment.startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static class Builder {
        private final Fragment fragment;

        public Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(fragment);
        }
    }
}
