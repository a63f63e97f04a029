/*
 * Runs the system settings screen. It binds views, tints the header and the push check icon
 * through SkinManager, shows the cache size, and, for a logged-in user, requests the stored
 * configuration so the check icon matches the push flag. Clicks all arrive in onClick, which goes
 * back, sends a push toggle request, opens the password or skin screens, starts cache clearing in
 * CleanCacheTask, or launches the login screen. Network replies come back to onResponse, keyed by
 * the integer tag passed to RequestManager. onDestroyView cancels the task and pending requests
 * before unbinding, so late callbacks do not reach views that unbind sets to null.
 */
package administrator.peak.com.hailvcharge.frg.system;

import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.task.BaseAsyncTask;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.entity.CleanCacheEntity;
import administrator.peak.com.hailvcharge.entity.UserConfigureEntity;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;
import administrator.peak.com.hailvcharge.entity.response.RPGetUserConfigureEntity;
import administrator.peak.com.hailvcharge.frg.login.LoginFragment;
import administrator.peak.com.hailvcharge.frg.user.ModifyPasswordFragment;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.support.CacheUtils;
import administrator.peak.com.hailvcharge.support.SkinManager;
import administrator.peak.com.hailvcharge.util.LoginChecker;
import administrator.peak.com.hailvcharge.util.StringUtils;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.techsum.tomorrow.R;
import com.techsum.tomorrow.wxapi.WXEntryActivity;

import org.json.JSONObject;

/**
 * 系统设置页
 */
public class SystemSettingsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The binding class fills these view fields from the layout, and they become null again after
     * unbind.
     */
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.txv_setting_skin_peeler)
    TextView txvSettingSkinPeeler;
    @BindView(R.id.txv_setting_cache_count)
    TextView txvSettingCacheCount;
    @BindView(R.id.rel_setting_clear_cache)
    RelativeLayout relSettingClearCache;
    @BindView(R.id.txv_setting_out_account)
    TextView txvSettingOutAccount;
    @BindView(R.id.txv_setting_modify_password)
    TextView txvSettingModifyPassword;
    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.imv_msg_notification_check)
    ImageView imvMsgNotificationCheck;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;

    /**
     * Set in onCreateView and released in onDestroyView; calling unbind a second time throws.
     */
    Unbinder unbinder;
    /**
     * Kept so onDestroyView can cancel it. Each clear-cache click replaces it, so only the latest
     * task is cancelled.
     */
    private CleanCacheTask cleanCacheTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_system_settings, container, false);
        // Binding right after inflating makes every field usable by the time onActivityCreated
        // reads them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adjustStatusBarHeight(viewStatusBar);

        // Colors and the check drawable come from SkinManager rather than straight from resources,
        // so the current skin is applied.
        relTheIncHead.setBackgroundColor(SkinManager.getInstance()
                .getColor(getContext(), R.color.color_inc_head));
        imvMsgNotificationCheck.setImageDrawable(SkinManager.getInstance()
                .getDrawable(getContext(), R.drawable.selector_system_setting_check_icon));

        txvHeadLeftTitle.setText(R.string.system_settings);
        // If reading the cache size throws, the label keeps its layout text and the error is only
        // printed.
        try {
            txvSettingCacheCount.setText(CacheUtils.getCacheSize(getContext()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // A logged-out user sends no query, so the check icon keeps whatever state the layout
        // gives it.
        if (LoginChecker.isLoggedIn(getContext())) {
            String params = RequestBuilder.toUserConfigureQueryJson(getContext());
            // 53: user configuration query
            RequestManager.getInstance(getContext()).request(this,
                    53, params, this);
        }
    }

    @Override
    @OnClick({R.id.imv_head_left, R.id.txv_setting_skin_peeler
            , R.id.rel_setting_clear_cache, R.id.txv_setting_out_account
            , R.id.txv_setting_modify_password, R.id.imv_msg_notification_check})
    public void onClick(View view) {
        // The ids in the @OnClick list are bound through the binding class and all dispatch here.
        switch (view.getId()) {
            case R.id.imv_head_left:
            case R.id.txv_head_left_title:
                goBack();
                break;
            case R.id.imv_msg_notification_check:
                if (LoginChecker.isLoggedIn(getContext())) {
                    // The request carries the inverse of the current selection, but the icon
                    // itself is only flipped in onResponse on success, so a failed request leaves
                    // it unchanged.
                    String params = RequestBuilder.toPushConfigureJson(getContext(), !view.isSelected());
                    // 52: push setting update
                    RequestManager.getInstance(getContext()).request(this, 52, params, this);
                } else {
                    navigateToLogin();
                }
                break;
            case R.id.txv_setting_modify_password:
                if (LoginChecker.isLoggedIn(getContext())) {
                    openFragment(ModifyPasswordFragment.class.getName(), null, true);
                } else {
                    navigateToLogin();
                }
                break;
            case R.id.txv_setting_skin_peeler:
                openFragment(SkinPeelerFragment.class.getName(), null, true);
                break;
            case R.id.rel_setting_clear_cache:
                // A new task is created per click because an async task instance can only be
                // executed once.
                cleanCacheTask = new CleanCacheTask(getContext());
                cleanCacheTask.execute();
                break;
            case R.id.txv_setting_out_account:
                Bundle bundle = new Bundle();
                // isOut true marks a logout; navigateToLogin opens the same activity and fragment
                // with false.
                bundle.putBoolean("isOut", true);
                launchActivityWithTag(WXEntryActivity.class, LoginFragment.class.getName(), bundle);
                break;
        }
    }

    /**
     * Sends the user to log in without logging out, used when a logged-in-only action is tapped.
     */
    private void navigateToLogin() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOut", false);
        launchActivityWithTag(WXEntryActivity.class, LoginFragment.class.getName(), bundle);
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        super.onResponse(tag, response);
        // The tag is unboxed to int. Only 52 and 53 are handled, and any other tag falls through
        // with no effect.
        switch ((int) tag) {
            case 52:
                BaseResponseEntity pushResponse = GsonHolder.getGson()
                        .fromJson(response.toString(), BaseResponseEntity.class);
                // A null parse result is ignored silently, with no toast.
                if (pushResponse != null) {
                    if (pushResponse.getCode() == 10000) {
                        // Flips relative to the current state. For example, unselected sends true,
                        // and a reply with code 10000 makes the icon selected.
                        imvMsgNotificationCheck.setSelected(!imvMsgNotificationCheck.isSelected());
                    } else {
                        ToastUtils.showText(getContext(), pushResponse.getMessage());
                    }
                }
                break;
            case 53:
                RPGetUserConfigureEntity response1 = GsonHolder.getGson().fromJson(response.toString()
                        , RPGetUserConfigureEntity.class);
                if (response1 != null) {
                    if (response1.getCode() == 10000) {
                        UserConfigureEntity userConfigureEntity = response1.getRecord();
                        if (userConfigureEntity != null) {
                            // An isPush of 1 selects the icon; any other value unselects it.
                            imvMsgNotificationCheck.setSelected(userConfigureEntity.getIsPush() == 1);
                        }
                    } else {
                        ToastUtils.showText(getContext(), response1.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (cleanCacheTask != null) {
            cleanCacheTask.cancel();
            cleanCacheTask = null;
        }
        // Cancelling the requests this fragment owns stops replies from reaching onResponse after
        // the views below are unbound.
        RequestManager.getInstance(getContext()).cancel(this);
        unbinder.unbind();
    }

    /**
     * A non-static inner class, so it can reach the fragment's loading dialog and cache label.
     */
    private class CleanCacheTask extends BaseAsyncTask {

        public CleanCacheTask(Context context) {
            super(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SystemSettingsFragment.this.showLoading("清除缓存...");
        }

        @Override
        protected void onPostExecute(Object o) {
            // The cast assumes the background result is a CleanCacheEntity or null.
            showCleanResult((CleanCacheEntity) o);
        }

        protected void showCleanResult(CleanCacheEntity cacheEntity) {
            // The base post-execute step runs here with the typed entity instead of in
            // onPostExecute.
            super.onPostExecute(cacheEntity);
            // Loading is hidden for any result; only a result updates the size and shows a toast.
            SystemSettingsFragment.this.hideLoading();
            if (StringUtils.isNotNull(cacheEntity)) {
                SystemSettingsFragment.this.txvSettingCacheCount.setText(cacheEntity.getCurrentCacheSizeUnit());
                ToastUtils.showText(SystemSettingsFragment.this.getContext(), "已清理缓存: " + cacheEntity.getHaveCleanCacheSizeUnit());
            }
        }
    }
}
