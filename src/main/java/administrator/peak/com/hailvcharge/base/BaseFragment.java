/*
 * Adds two things to ModuleFragment: a helper that sizes a status-bar spacer, which
 * BasePageFragment also uses as a package-level static, and one progress dialog per fragment. The
 * dialog is made lazily; showLoading reuses it and hideLoading dismisses it.
 */
package administrator.peak.com.hailvcharge.base;

import administrator.peak.com.hailvcharge.module.frg.ModuleFragment;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's screens: status-bar spacer and a loading dialog on top of ModuleFragment.
 */
public class BaseFragment extends ModuleFragment {

    /**
     * Created on the first showLoading and kept for the fragment's life, so later calls only
     * change its message.
     */
    private ProgressDialog loadingDialog;

    /**
     * Gives the spacer view the height of the status bar, which the hosts draw under.
     */
    protected void adjustStatusBarHeight(View statusBarView) {
        setStatusBarHeight(statusBarView);
    }

    static void setStatusBarHeight(View statusBarView) {
        Resources res = statusBarView.getResources();
        // getIdentifier returns 0 when the platform dimen is absent, and the spacer then gets zero
        // height instead of a lookup failure.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        params.height = id > 0 ? res.getDimensionPixelSize(id) : 0;
        statusBarView.setLayoutParams(params);
    }

    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getContext());
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
