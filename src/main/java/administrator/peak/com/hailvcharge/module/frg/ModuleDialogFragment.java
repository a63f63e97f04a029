/*
 * A support-library dialog fragment base that refuses to show a second copy of itself, can send
 * the back key to an overridable hook, and offers helpers for starting activities. The showPending
 * flag is set when showDialog commits a show and cleared on attach or dismiss, and together with
 * isDialogShowing it turns repeat show and dismiss calls into no-ops. The touch-outside and
 * key-listener settings are only read in onActivityCreated, so they must be set before the dialog
 * is created. The host activity must implement ActivityNavigator, which is checked on attach.
 */
package administrator.peak.com.hailvcharge.module.frg;

import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.module.callback.ActivityNavigator;
import administrator.peak.com.hailvcharge.module.manager.AppManager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

public class ModuleDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener {

    /**
     * Read only in onActivityCreated, so changing it once the dialog exists has no effect.
     */
    private boolean canceledOnTouchOutside = false;
    private boolean keyListenerEnabled = false;
    /**
     * Covers the gap after showDialog commits a transaction and before the fragment attaches, when
     * isDialogShowing is still false.
     */
    private boolean showPending = false;
    private ActivityNavigator listener;

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean handled = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handled = handleBackKey();
                break;
        }
        return handled;
    }

    /**
     * The default returns true, which consumes back presses and keeps the dialog open; a subclass
     * returns false to let back cancel it.
     */
    public boolean handleBackKey() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // The listener is installed only if setKeyListenerEnabled(true) was called before this
        // point.
        if (keyListenerEnabled) {
            dialog.setOnKeyListener(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attachment ends the pending state started by showDialog.
        showPending = false;
        // Both onAttach overloads can run, and the SDK checks split them so that exactly one of
        // them binds the listener: the Context overload from M on, the Activity overload below M.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            attachListener(context);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            attachListener(activity);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (listener != null) {
            listener = null;
        }
    }

    /**
     * A host that does not implement ActivityNavigator fails at attach time with a
     * RuntimeException.
     */
    protected void attachListener(Context context) {
        if (!(context instanceof ActivityNavigator)) {
            throw new RuntimeException(context.toString() + " must implement SwitchFrgListener");
        } else {
            listener = (ActivityNavigator) context;
        }
    }

    public boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void showDialog(FragmentManager fragmentManager, String tag, boolean stateSafe) {
        // A null manager or a dialog that is already showing or pending makes this a no-op, which
        // keeps repeated calls from adding a second copy.
        if (fragmentManager != null && !isDialogShowing() && !showPending) {
            showPending = true;
            // show() commits with commit(), which throws once the activity has saved its state;
            // the other branch commits allowing state loss, so the add may be lost if the activity
            // is later restored.
            if (stateSafe) {
                show(fragmentManager, tag);
            } else {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * The same state-loss choice as showDialog, applied to removal.
     */
    public void dismissDialog(boolean stateSafe) {
        if (stateSafe) {
            dismiss();
        } else {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        // Dismissing when no dialog is showing or pending is ignored.
        if (isDialogShowing() || showPending) {
            // Clearing the flag first lets a later showDialog run again.
            showPending = false;
            super.dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (isDialogShowing() || showPending) {
            showPending = false;
            super.dismissAllowingStateLoss();
        }
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setKeyListenerEnabled(boolean enabled) {
        this.keyListenerEnabled = enabled;
    }

    public <T> void launchActivityWithTag(Class<T> c, String nextTabTag, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getContext(), c);
        // The tab tag goes under IntentKeys.getKey(1), and the whole bundle is nested as a single
        // extra under IntentKeys.getKey(0).
        intent.putExtra(IntentKeys.getKey(1), nextTabTag);
        intent.putExtra(IntentKeys.getKey(0), bundle);
        startActivity(intent);
    }

    public <T> void launchActivityAndFinish(Class<T> c, Bundle bundle, boolean finishCurrent) {
        Intent intent = new Intent();
        intent.setClass(getContext(), c);
        intent.putExtra(IntentKeys.getKey(0), bundle);
        startActivity(intent);
        // AppManager only finishes the activity if it was pushed onto its stack.
        if (finishCurrent)
            AppManager.getInstance().finishActivity(this.getActivity());
    }

    public <T> void launchActivity(Class<T> c, Bundle bundle) {
        launchActivityAndFinish(c, bundle, false);
    }
}
