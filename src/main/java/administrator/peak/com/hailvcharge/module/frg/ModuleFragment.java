/*
 * A base fragment that binds to its host ActivityNavigator, reports a broadcast name to the host,
 * listens for local broadcasts whose action is that name, turns network errors into toasts and log
 * lines, and forwards navigation requests to the host. Subclasses extend it by overriding
 * onBroadcastReceived, onResponse and consumesBackPress. The receiver is registered in
 * onActivityCreated, only when arguments are present, and unregistered in onDestroyView. Every
 * navigation helper quietly does nothing while the fragment is detached.
 */
package administrator.peak.com.hailvcharge.module.frg;

import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.module.callback.ActivityNavigator;
import administrator.peak.com.hailvcharge.module.callback.BackHandler;
import administrator.peak.com.hailvcharge.module.callback.ResponseListener;
import administrator.peak.com.hailvcharge.module.network.ErrorMessages;
import administrator.peak.com.hailvcharge.module.manager.AppManager;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.module.log.AppLogger;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ModuleFragment extends Fragment implements BackHandler, ResponseListener {

    /**
     * Set to the simple class name in onActivityCreated, and null before that.
     */
    protected String fragmentTag;
    private ModuleReceiver receiver;
    private LocalBroadcastManager broadcastManager;
    /**
     * Null before attach and after detach, so every forwarding helper checks it first.
     */
    private ActivityNavigator listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // API level 23 is M; as in the dialog base, only one onAttach overload binds the listener.
        if (Build.VERSION.SDK_INT >= 23) {
            attachListener(context);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < 23) {
            attachListener(activity);
        }
    }

    protected void attachListener(Context context) {
        if (!(context instanceof ActivityNavigator)) {
            throw new RuntimeException(context.toString() + " must implement SwitchFrgListener");
        } else {
            listener = (ActivityNavigator) context;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentTag = this.getClass().getSimpleName();
        Log.i("所在的Fragment", fragmentTag);
        Bundle bundle = getArguments();
        // A fragment with no arguments reports no name to the host and registers no receiver.
        if (bundle != null) {
            String broadcastName = bundle.getString(IntentKeys.getKey(17));
            // A missing or empty name falls back to the fully qualified class name, so without the
            // argument a subclass listens for broadcasts whose action is its own class name.
            if (broadcastName == null || broadcastName.equals("")) {
                broadcastName = this.getClass().getName();
            }
            // The host gets the same name through setFragmentTag before the receiver is
            // registered.
            switchTo(broadcastName);
            // Listen for local broadcasts addressed to this fragment by its broadcast name
            broadcastManager = LocalBroadcastManager.getInstance(getContext());
            IntentFilter filter = new IntentFilter();
            filter.addAction(broadcastName);
            filter.setPriority(Integer.MAX_VALUE);
            receiver = new ModuleReceiver();
            broadcastManager.registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Both fields are set together in onActivityCreated, and unregistering before super stops
        // broadcasts from reaching a fragment whose view is gone.
        if (receiver != null && broadcastManager != null) {
            broadcastManager.unregisterReceiver(receiver);
            broadcastManager = null;
            receiver = null;
        }
        super.onDestroyView();
    }

    /**
     * Called on the main thread for each matching local broadcast; the default ignores it.
     */
    protected void onBroadcastReceived(Context context, Intent intent) {
    }

    /**
     * By default the fragment does not consume back presses.
     */
    @Override
    public boolean consumesBackPress() {
        return false;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {

    }

    @Override
    public void onErrorResponse(Object requestTag, VolleyError error) {
        // The message is resolved through ErrorMessages and shown only while a context exists;
        // when detached, no toast appears and an empty string is logged.
        String errorMessage = "";
        if (getContext() != null) {
            errorMessage = getString(ErrorMessages.getErrorResId(error));
            ToastUtils.showText(getContext(), errorMessage);
        }
        AppLogger.getInstance().log(getClass().getName(), errorMessage);
    }


    /**
     * Forwards the destination code to the host and does nothing when detached.
     */
    public void switchTo(String destinationCode) {
        if (listener != null) {
            listener.setFragmentTag(destinationCode);
        }
    }

    public void openFragment(String fragmentTag, Bundle bundle, boolean addToBackStack) {
        // Passes no animation and always sets clearTop to true; openFragmentFlagged lets the
        // caller choose clearTop.
        openFragmentWithTag(fragmentTag, bundle, null, addToBackStack, true);
    }

    public void openFragmentFlagged(String fragmentTag, Bundle bundle, boolean addToBackStack, boolean clearTop) {
        openFragmentWithTag(fragmentTag, bundle, null, addToBackStack, clearTop);
    }

    public void openFragmentWithTag(String fragmentTag, Bundle bundle, String animation, boolean addToBackStack, boolean clearTop) {
        if (listener != null) {
            listener.openFragment(fragmentTag, bundle, animation, addToBackStack, clearTop);
        }
    }

    /**
     * Hides the keyboard and then goes back through the host.
     */
    protected void refreshPage() {
        if (listener != null) {
            listener.hideKeyboard();
            listener.goBack();
        }
    }

    protected void goBack() {
        if (listener != null) {
            listener.goBack();
        }
    }

    public <T> void launchActivityWithTag(Class<T> c, String nextTabTag, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getContext(), c);
        intent.putExtra(IntentKeys.getKey(1), nextTabTag);
        intent.putExtra(IntentKeys.getKey(0), bundle);
        startActivity(intent);
    }

    public <T> void launchActivityAndFinish(Class<T> c, Bundle bundle, boolean finishCurrent) {
        Intent intent = new Intent();
        intent.setClass(getContext(), c);
        intent.putExtra(IntentKeys.getKey(0), bundle);
        startActivity(intent);
        if (finishCurrent)
            AppManager.getInstance().finishActivity(this.getActivity());
    }

    public <T> void launchActivity(Class<T> c, Bundle bundle) {
        launchActivityAndFinish(c, bundle, false);
    }

    public <T> void launchActivityForResult(Class<T> c, int requestCode, String nextTabTag, Bundle bundle) {
        // Unlike the other launch helpers, this one checks for a context and does nothing when
        // detached; the result comes back to this fragment's onActivityResult with the given
        // requestCode.
        if (getContext() != null) {
            Intent intent = new Intent();
            intent.setClass(getContext(), c);
            intent.putExtra(IntentKeys.getKey(1), nextTabTag);
            intent.putExtra(IntentKeys.getKey(0), bundle);
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * A non-static inner class, so each broadcast reaches the enclosing fragment's
     * onBroadcastReceived hook.
     */
    private class ModuleReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            onBroadcastReceived(context, intent);
        }
    }
}
