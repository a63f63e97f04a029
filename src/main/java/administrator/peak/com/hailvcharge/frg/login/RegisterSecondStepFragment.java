/*
 * Second step of registration: reads the phone number passed in from the previous step, checks
 * that the two password entries are non-empty and equal, and sends a register request with tag 2.
 * A successful register response with a user id keeps a loading indicator up and hands the id to
 * LoginPresenter.bindPushAlias. Responses tagged 44 are passed straight to the presenter's
 * onLoginResponse. The presenter and the phone number are set in onActivityCreated, so click and
 * response handling rely on that having run. Pending requests are cancelled before the views are
 * unbound.
 */
package administrator.peak.com.hailvcharge.frg.login;

import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.entity.LoginEntity;
import administrator.peak.com.hailvcharge.entity.response.RPRegisterEntity;
import administrator.peak.com.hailvcharge.presenter.LoginPresenter;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.module.controls.ClearEditText;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.support.SkinManager;
import administrator.peak.com.hailvcharge.util.StringUtils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.techsum.tomorrow.R;

import org.json.JSONObject;

public class RegisterSecondStepFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.btn_submit_login)
    Button btnSubmitLogin;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.edt_register_password)
    ClearEditText edtRegisterPassword;
    @BindView(R.id.edt_register_confirm_password)
    ClearEditText edtRegisterConfirmPassword;
    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;
    /**
     * 电话号码
     */
    private String phoneNumber;
    /**
     * Created in onActivityCreated; case 2 and case 44 of onResponse both call it.
     */
    private LoginPresenter loginPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_register_second_step, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Theme and title are applied here, after onCreateView has bound the views these calls
        // use.
        adjustStatusBarHeight(viewStatusBar);
        applyTheme();
        txvHeadLeftTitle.setText(R.string.vip_register_2);
        Bundle bundle = getArguments();
        // With no arguments phoneNumber stays null and is still passed to toRegisterJson on
        // submit.
        if (bundle != null) {
            phoneNumber = bundle.getString(IntentKeys.getKey(3));
        }
        loginPresenter = LoginPresenter.of(this);
    }

    private void applyTheme() {
        relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));
        ResourceCompat.setBackground(btnSubmitLogin, SkinManager.getInstance().getDrawable(getContext(), R.drawable.selector_btn_submit));
        btnSubmitLogin.setTextColor(SkinManager.getInstance().getColorStateList(getContext(), R.color.selector_btn_submit_text_color));
    }


    @Override
    public void onErrorResponse(Object tag, VolleyError error) {
        super.onErrorResponse(tag, error);
        // Both requests (2 and 44) follow showLoading.
        hideLoading();
    }

    @Override
    public void onResponse(Object tag, JSONObject jsonObject) {
        super.onResponse(tag, jsonObject);
        // tag is the request id given to RequestManager; casting it to int assumes every tag
        // reaching here is an Integer.
        switch ((int) tag) {
            case 2:
                RPRegisterEntity rpRegisterEntity = GsonHolder.getGson().fromJson(jsonObject.toString(), RPRegisterEntity.class);
                if (rpRegisterEntity != null) {
                    // Only code 10000 counts as success; any other code shows the server's
                    // message.
                    if (rpRegisterEntity.getCode() == 10000) {
                        LoginEntity loginEntity = rpRegisterEntity.getRecord();
                        // A success without a record or user id is reported as a missing user.
                        // With one, the indicator switches to the login text rather than hiding,
                        // since bindPushAlias is called next.
                        if (loginEntity != null && loginEntity.getUserId() != null) {
                            showLoading("登录中...");
                            ToastUtils.showText(getContext(), "注册成功");
                            loginPresenter.bindPushAlias(loginEntity.getUserId());
                        } else {
                            hideLoading();
                            ToastUtils.showText(getContext(), "用户不存在");
                        }
                    } else {
                        hideLoading();
                        ToastUtils.showText(getContext(), rpRegisterEntity.getMessage());
                    }
                }
                break;
            case 44:
                // Parsing and handling of this response are left entirely to the presenter.
                loginPresenter.onLoginResponse(jsonObject);
                break;
            default:
                break;
        }
    }

    @Override
    @OnClick({R.id.imv_head_left, R.id.txv_head_left_title, R.id.btn_submit_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_head_left:
            case R.id.txv_head_left_title:
                goBack();
                break;
            case R.id.btn_submit_login:
                //注册
                String password = edtRegisterPassword.getText().toString();
                String confirmPassword = edtRegisterConfirmPassword.getText().toString();
                // The empty check comes first, then equality; equals is exact, so "abc" and "abc "
                // are rejected as different.
                if (StringUtils.isEmpty(password) || StringUtils.isEmpty(confirmPassword)) {
                    ToastUtils.showText(getContext(), "密码不能为空");
                    break;
                }
                if (!password.equals(confirmPassword)) {
                    ToastUtils.showText(getContext(), "前后密码不一致");
                    break;
                }
                // The loading indicator shown here is hidden by the error path or by a failing
                // register response in onResponse.
                showLoading("注册中...");
                String registerJson = RequestBuilder.toRegisterJson(phoneNumber, password);
                // The fragment is given both as the first argument, which onDestroyView later
                // passes to cancel, and as the response listener.
                RequestManager.getInstance(getContext()).request(this, 2,
                        registerJson, this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // cancel takes the same fragment object that was passed as the first argument to request;
        // unbind then nulls the bound view fields.
        RequestManager.getInstance(getContext()).cancel(this);
        unbinder.unbind();
    }
}
