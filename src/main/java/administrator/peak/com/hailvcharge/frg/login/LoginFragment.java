/*
 * Drives the login screen through two flows, both of which hand a user id to
 * LoginPresenter.bindPushAlias. Password login sends request tag 0. WeChat login is a chain: the
 * button fetches the app id (tag 49), WxApiHelper sends an auth request, onWxResponse turns the
 * returned code into tag 42, the unionid from that reply is sent as tag 41, and a reply without a
 * member record opens BindingPhoneFragment carrying the unionid. onResponse and onErrorResponse
 * switch on the integer tag, and error replies only close the loading dialog. Header and link
 * clicks open the register, password-recovery and quick-login fragments.
 */
package administrator.peak.com.hailvcharge.frg.login;

import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.listener.WxResponseCallback;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.entity.LoginEntity;
import administrator.peak.com.hailvcharge.entity.WxAppEntity;
import administrator.peak.com.hailvcharge.entity.WxInfoAuthEntity;
import administrator.peak.com.hailvcharge.entity.response.RPLoginEntity;
import administrator.peak.com.hailvcharge.entity.response.RPWxAppEntity;
import administrator.peak.com.hailvcharge.entity.response.RPWxInfoAuthEntity;
import administrator.peak.com.hailvcharge.entity.response.RPWxLoginEntity;
import administrator.peak.com.hailvcharge.entity.response.WxLoginEntity;
import administrator.peak.com.hailvcharge.module.controls.ClearEditText;
import administrator.peak.com.hailvcharge.module.manager.AppManager;
import administrator.peak.com.hailvcharge.module.utils.PreferenceUtils;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.presenter.LoginPresenter;
import administrator.peak.com.hailvcharge.support.SkinManager;
import administrator.peak.com.hailvcharge.util.StringUtils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.techsum.tomorrow.R;
import com.techsum.tomorrow.wxapi.WxApiHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * 类说明: 登录
 */
public class LoginFragment extends BaseFragment implements WxResponseCallback, View.OnClickListener {

    /**
     * Assigned in onCreateView and released in onDestroyView, with one unbind per bind.
     */
    Unbinder unbinder;

    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.txv_head_title)
    TextView txvHeadTitle;
    @BindView(R.id.txv_head_right)
    TextView txvHeadRight;
    @BindView(R.id.edt_login_user_name)
    ClearEditText edtLoginUserName;
    @BindView(R.id.edt_login_password)
    ClearEditText edtLoginPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.txv_login_forget_password)
    TextView txvLoginForgetPassword;
    @BindView(R.id.txv_login_mobile_quick_login)
    TextView txvLoginMobileQuickLogin;
    @BindView(R.id.imb_wechat)
    ImageButton imbWechat;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;

    private LoginPresenter loginPresenter;
    /**
     * True when the arguments carry "isOut"; it triggers the sign-off steps in onActivityCreated.
     */
    private boolean signedOut = false;
    /**
     * Set from the tag 42 reply and read both by the tag 41 request and by the tag 41 reply that
     * forwards it to BindingPhoneFragment, so it must be stored before tag 41 is sent.
     */
    private String unionId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adjustStatusBarHeight(viewStatusBar);
        applyThemeColors();

        txvHeadTitle.setText(R.string.login);
        txvHeadRight.setText(R.string.register);
        Bundle bundle = getArguments();
        if (bundle != null) {
            signedOut = bundle.getBoolean("isOut", false);
            // On sign-out, the analytics profile is closed, the preference under
            // IntentKeys.getKey(2) is removed, the back arrow is hidden and every other activity
            // is finished, leaving this screen as the only way on.
            if (signedOut) {
                MobclickAgent.onProfileSignOff();
                PreferenceUtils.remove2(getContext(), IntentKeys.getKey(2));
                imvHeadLeft.setVisibility(View.GONE);
                /**
                 * 退出登录即关闭其他所有Activity
                 */
                AppManager.getInstance().finishOtherActivities();
            }
        }
        // The presenter is created last, after the sign-out cleanup, and handles the tag 44 reply
        // and the push-alias binding for both login flows.
        loginPresenter = LoginPresenter.of(LoginFragment.this);
    }

    private void applyThemeColors() {
        relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));
        ResourceCompat.setBackground(btnLogin, SkinManager.getInstance().getDrawable(getContext(), R.drawable.selector_btn_submit));
        btnLogin.setTextColor(SkinManager.getInstance().getColorStateList(getContext(), R.color.selector_btn_submit_text_color));
        txvLoginForgetPassword.setTextColor(SkinManager.getInstance().getColorStateList(getContext(), R.color.selector_txv_text_color));
        txvLoginMobileQuickLogin.setTextColor(SkinManager.getInstance().getColorStateList(getContext(), R.color.selector_txv_text_color));
    }

    @Override
    public void onErrorResponse(Object tag, VolleyError volleyError) {
        super.onErrorResponse(tag, volleyError);
        // The cast relies on every request from this fragment using an Integer tag.
        switch ((int) tag) {
            //账号密码登录
            case 0:
                hideLoading();
                break;
            //微信登录
            case 41:
                hideLoading();
                break;
            //获取微信授权信息
            case 42:
                hideLoading();
                break;
            //用户登录
            case 44:
                hideLoading();
                break;
            //获取微信APPID
            case 49:
                hideLoading();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        super.onResponse(tag, response);
        switch ((int) tag) {
            //账号密码登录
            case 0:
                RPLoginEntity loginEntity = GsonHolder.getGson().fromJson(response.toString(), RPLoginEntity.class);
                if (loginEntity != null) {
                    if (loginEntity.getCode() == 10000) {
                        LoginEntity entity = loginEntity.getRecord();
                        // A success code without a record or a user id is reported as an unknown
                        // user rather than continuing.
                        if (entity != null && entity.getUserId() != null) {
                            loginPresenter.bindPushAlias(entity.getUserId());
                        } else {
                            hideLoading();
                            ToastUtils.showText(getContext(), "用户不存在");
                        }
                    } else {
                        hideLoading();
                        ToastUtils.showText(getContext(), loginEntity.getMessage());
                    }
                }
                break;
            //获取微信授权信息
            case 42:
                RPWxInfoAuthEntity rpWxInfoAuthEntity = GsonHolder.getGson().fromJson(response.toString(), RPWxInfoAuthEntity.class);
                if (rpWxInfoAuthEntity != null) {
                    // The unionid from the auth reply is stored in the field and then sent as the
                    // WeChat login (tag 41). The loading dialog is shown again for this step.
                    if (rpWxInfoAuthEntity.getCode() == 10000) {
                        WxInfoAuthEntity wxInfoAuthEntity = rpWxInfoAuthEntity.getRecord();
                        if (wxInfoAuthEntity != null) {
                            showLoading("正在登录...");
                            unionId = wxInfoAuthEntity.getUnionid();
                            String wxLoginJson = RequestBuilder.toWxLoginJson(unionId);
                            RequestManager.getInstance(getContext())
                                    .request(LoginFragment.this, 41, wxLoginJson, LoginFragment.this);
                        }
                    } else {
                        hideLoading();
                        ToastUtils.showText(getContext(), rpWxInfoAuthEntity.getMessage());
                    }
                }
                break;
            //微信登录
            case 41:
                RPWxLoginEntity rpWxLonginEntity = GsonHolder.getGson().fromJson(response.toString(), RPWxLoginEntity.class);
                if (rpWxLonginEntity != null) {
                    if (rpWxLonginEntity.getCode() == 10000) {
                        WxLoginEntity entity = rpWxLonginEntity.getRecord();
                        // A success code with no record means this WeChat account has no linked
                        // member. The binding screen reads the same "unionid" key, and its tag 46
                        // request completes the registration.
                        if (entity != null) {
                            loginPresenter.bindPushAlias(entity.getMemberId());
                        } else {
                            hideLoading();
                            Bundle bundle = new Bundle();
                            bundle.putString("unionid", unionId);
                            openFragment(BindingPhoneFragment.class.getName(), bundle, true);
                        }
                    } else {
                        hideLoading();
                        ToastUtils.showText(getContext(), rpWxLonginEntity.getMessage());
                    }
                }
                break;
            //获取微信APPID
            case 49:
                // The WeChat app id comes from the server (tag 49), not from the app. The helper
                // is built from it each time the WeChat button is used.
                RPWxAppEntity rpWxAppEntity = GsonHolder.getGson().fromJson(response.toString(), RPWxAppEntity.class);
                if (rpWxAppEntity != null) {
                    if (rpWxAppEntity.getCode() == 10000) {
                        WxAppEntity wxAppEntity = rpWxAppEntity.getRecord();
                        if (wxAppEntity != null) {
                            /**
                             * 微信应用程序id
                             */
                            WxApiHelper wxApiHelper = WxApiHelper.create(getContext(), wxAppEntity.getAppId());
                            // Without the client installed, the chain stops here and the loading
                            // dialog shown on the button tap is closed.
                            if (wxApiHelper.isWxInstalled()) {
                                wxApiHelper.sendAuthRequest();
                            } else {
                                hideLoading();
                                ToastUtils.showText(getContext(), "您未安装微信客户端");
                            }
                        }
                    } else {
                        hideLoading();
                        ToastUtils.showText(getContext(), rpWxAppEntity.getMessage());
                    }
                }
                break;
            //用户登录
            case 44:
                // This class never sends tag 44 itself, but a response with that tag is delegated
                // to the presenter.
                loginPresenter.onLoginResponse(response);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests registered under this fragment are dropped before the views are
        // unbound.
        RequestManager.getInstance(getContext()).cancel(LoginFragment.this);
        unbinder.unbind();
    }

    @Override
    public void onWxResponse(BaseResp resp) {
        // Every branch below overwrites result, so a message is toasted for each errCode.
        String result = "";
        switch (resp.errCode) {
            //用户取消
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "已取消授权";
                hideLoading();
                break;
            //用户拒绝授权
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "已拒绝授权";
                hideLoading();
                break;
            //用户同意
            case BaseResp.ErrCode.ERR_OK:
                // The cast assumes this response answers the SendAuth request sent from case 49.
                // Its code is exchanged through tag 42 for the unionid.
                result = "授权成功";
                showLoading("OpenId获取中...");
                String wxOpenIdJson = RequestBuilder.toWxAuthJson(((SendAuth.Resp) resp).code);
                RequestManager.getInstance(getContext())
                        .request(LoginFragment.this, 42, wxOpenIdJson, LoginFragment.this);
                break;
            default:
                // An errCode not listed above is shown with its number, and the loading dialog is
                // closed.
                result = "微信认证错误编号:" + resp.errCode;
                hideLoading();
                break;
        }
        ToastUtils.showText(getContext(), result);
    }

    @Override
    @OnClick({R.id.imv_head_left, R.id.txv_head_right, R.id.btn_login, R.id.txv_login_forget_password, R.id.txv_login_mobile_quick_login, R.id.imb_wechat})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.imv_head_left:
                goBack();
                break;
            //注册
            case R.id.txv_head_right:
                openFragment(RegisterFirstStepFragment.class.getName(), null, true);
                break;
            //登录
            case R.id.btn_login:
                String userName = edtLoginUserName.getText().toString();
                String password = edtLoginPassword.getText().toString();

                // Both fields must be non-empty; otherwise only a toast is shown and no request is
                // sent.
                if (StringUtils.isEmpty(userName) || StringUtils.isEmpty(password)) {
                    ToastUtils.showText(getContext(), "账号或密码不能为空");
                } else {
                    showLoading("登录中...");
                    String loginJson = RequestBuilder.toLoginJson(userName, password);
                    // The reply arrives in onResponse case 0, and a network error arrives in
                    // onErrorResponse case 0, which closes the dialog.
                    RequestManager.getInstance(getContext()).request(0, loginJson, LoginFragment.this);
                }
                break;
            //忘记密码
            case R.id.txv_login_forget_password:
                openFragment(RetrievePasswordFirstStepFragment.class.getName(), null, true);
                break;
            //手机号快速登录
            case R.id.txv_login_mobile_quick_login:

                openFragment(QuickLoginFragment.class.getName(), null, true);
                break;
            //微信登录
            case R.id.imb_wechat:
                // The loading dialog shown here stays open through tags 49, the WeChat auth
                // round-trip, 42 and 41, and is closed only in a failure branch.
                showLoading("微信授权中...");
                // The app-id request has no body; the reply is handled in case 49.
                RequestManager.getInstance(getContext()).request(LoginFragment.this, 49, null, LoginFragment.this);
                break;
            default:
                break;
        }
    }
}
