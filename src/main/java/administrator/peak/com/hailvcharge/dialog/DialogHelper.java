/*
 * Static helpers for showing the hint dialog. Every show overload funnels into the full
 * showWithCallback, passing null for the title, install JSON or listener it lacks. That method
 * gets an instance from HintDialogFragment.findOrCreate and loads all content and the listener
 * onto it. It then shows the dialog under the class-name tag, or refreshes it if it is already on
 * screen. setDismissible looks the dialog up by a caller-given tag and dismisses it.
 */
package administrator.peak.com.hailvcharge.dialog;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * 对话框辅助类
 */
public class DialogHelper {
    /**
     * 显示主要对话框
     */
    public static void show(Context context, FragmentManager fm, boolean dismissible, CharSequence message, int iconRes) {
        showWithCallback(context, fm, dismissible, null, message, iconRes, null, null);
    }

    /**
     * 显示主要对话框
     */
    public static void show(Context context, FragmentManager fm, boolean dismissible, CharSequence title, CharSequence message, int iconRes) {
        showWithCallback(context, fm, dismissible, title, message, iconRes, null, null);
    }

    /**
     * 显示主要对话框
     */
    public static void show(Context context, FragmentManager fm, boolean dismissible, CharSequence title, CharSequence message, int iconRes, String json) {
        showWithCallback(context, fm, dismissible, title, message, iconRes, json, null);
    }

    /**
     * Listener variant without install JSON; it returns the instance so the caller can keep a
     * handle on it.
     */
    public static HintDialogFragment showWithCallback(Context context, FragmentManager fm, boolean dismissible, CharSequence title, CharSequence message, int iconRes, HintDialogFragment.HintListener listener) {
        return showWithCallback(context, fm, dismissible, title, message, iconRes, null, listener);
    }


    /**
     * 显示主要对话框，并附带一个HintListener回调
     */
    public static HintDialogFragment showWithCallback(Context context, FragmentManager fm, boolean dismissible, CharSequence title, CharSequence message, int iconRes, String json, HintDialogFragment.HintListener listener) {
        // May be null; the method then does nothing else and returns null to the caller.
        HintDialogFragment hintDialogFragment = HintDialogFragment.findOrCreate(context, fm);
        if (hintDialogFragment != null) {
            // Content is loaded before the show-or-refresh branch, so both the first display and a
            // refresh of a visible dialog use these new values.
            hintDialogFragment.setInstallJson(json);
            hintDialogFragment.setMessage(message);
            hintDialogFragment.setTitle(title);
            hintDialogFragment.configure(context, iconRes);
            hintDialogFragment.setListener(listener);

            // A dialog already showing is not added again; refresh() updates it in place instead.
            if (!hintDialogFragment.isDialogShowing()) {
                hintDialogFragment.showDialog(fm, HintDialogFragment.class.getName(), dismissible);
            } else {
                hintDialogFragment.refresh();
            }
        }
        return hintDialogFragment;
    }

    /**
     * 按tag找到提示对话框并关闭
     */
    public static void setDismissible(FragmentManager fm, String tag, boolean dismissible) {
        // Whatever fragment sits under this tag is cast to HintDialogFragment, so the tag must
        // belong to one or the cast throws; an unknown tag does nothing.
        Fragment frg = fm.findFragmentByTag(tag);
        if (frg != null) {
            HintDialogFragment hintDialogFragment = (HintDialogFragment) frg;
            hintDialogFragment.dismissDialog(dismissible);
        }
    }
}
