/*
 * Carries out the login step for a fragment. It binds a push alias for the user, sends the device
 * information once the alias is bound, and turns the server's reply into stored member data and
 * navigation to MainActivity. The fragment is the tag, targetCls and ResponseListener of that
 * request, so it receives the reply and can cancel the request through its own reference.
 */
package administrator.peak.com.hailvcharge.presenter;

import administrator.peak.com.hailvcharge.act.MainActivity;
import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.entity.response.DeviceInfoEntity;
import administrator.peak.com.hailvcharge.entity.response.RPModifyDeviceInfoEntity;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.module.log.AppLogger;
import administrator.peak.com.hailvcharge.module.callback.ResponseListener;
import administrator.peak.com.hailvcharge.module.manager.AppManager;
import administrator.peak.com.hailvcharge.module.utils.PreferenceUtils;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;

import android.os.Handler;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import org.json.JSONObject;

public class LoginPresenter {
    private BaseFragment fragment = null;

    public LoginPresenter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public static LoginPresenter of(BaseFragment fragment) {
        return new LoginPresenter(fragment);
    }

    public void bindPushAlias(long userId) {
        // The same registration id forms the alias and is later sent as the token in the device
        // info request.
        final String token = PushAgent.getInstance(fragment.getContext()).getRegistrationId();
        // The user id is appended as text: registration id abc and user 42 give abc42.
        final String alias = token + userId;
        PushAgent.getInstance(fragment.getContext()).addAlias(alias, "ACCOUNT_LOGIN", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String s) {
                AppLogger.getInstance().log(LoginPresenter.class.getName(), s + "");
                if (isSuccess) {
                    // Request id 44 is resolved by ApiUrls. Passing the fragment as the listener
                    // requires BaseFragment to implement ResponseListener.
                    requestWithToken(userId, token, fragment, 44, fragment);
                } else {
                    fragment.hideLoading();
                    // The toast is posted to a Handler on the main looper, so it is shown on the
                    // UI thread whichever thread delivers this callback.
                    Handler handler = new Handler(fragment.getContext().getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showText(fragment.getContext(), "绑定别名失败");
                        }
                    });
                }
            }
        });
    }

    private void requestWithToken(long memberId, String token, Object tag, int request, ResponseListener listener) {
        String strJson = RequestBuilder.toDeviceInfoJson(memberId, token);
        // This overload treats tag as targetCls and also reuses it as the Volley tag.
        RequestManager.getInstance(fragment.getContext()).request(tag, request, strJson, listener);
    }

    public void onLoginResponse(JSONObject obj) {
        // Parsed with the shared Gson instance. Loading is hidden before any branch, so it is
        // dismissed on every reply path.
        RPModifyDeviceInfoEntity entityData = GsonHolder.getGson().fromJson(obj.toString(), RPModifyDeviceInfoEntity.class);
        fragment.hideLoading();
        if (entityData != null) {
            // With code 10000, the method continues only when both the record and its member id
            // are present; otherwise nothing further happens.
            if (entityData.getCode() == 10000) {
                DeviceInfoEntity deviceInfo = entityData.getRecord();
                if (deviceInfo != null && deviceInfo.getMemberId() != null) {

                    // The member id is saved as a long under the preference key given by
                    // IntentKeys.getKey(2).
                    PreferenceUtils.putLong2(fragment.getContext(), IntentKeys.getKey(2), deviceInfo.getMemberId());

                    MobclickAgent.onProfileSignIn(deviceInfo.getMemberId() + "");
                    // Other activities are finished before MainActivity is launched and this
                    // screen finishes.
                    AppManager.getInstance().finishOtherActivities();
                    fragment.launchActivityAndFinish(MainActivity.class, null, true);
                }
            } else {
                // Any code other than 10000 shows the server's message as a toast.
                ToastUtils.showText(fragment.getContext(), entityData.getMessage());
            }
        }
    }
}
