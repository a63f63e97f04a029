/*
 * Runs the second half of WeChat sign-up: the user proves ownership of a phone number, and that
 * number is then linked to the WeChat unionid passed in the arguments. Tapping the get-code text
 * starts a 60-second countdown and sends request tag 1. Confirming sends tag 6 with the phone
 * number and code. When tag 6 succeeds, onResponse chains tag 46 with the phone number and
 * unionId, and a successful tag 46 passes the returned member id to LoginPresenter.bindPushAlias.
 * The countdown, the pending requests and the Butter Knife bindings are all released together in
 * onDestroyView.
 */
package administrator.peak.com.hailvcharge.frg.login;

import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.controls.CountDownButton;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;
import administrator.peak.com.hailvcharge.entity.response.RPVerificationEntity;
import administrator.peak.com.hailvcharge.entity.response.RPWxLoginEntity;
import administrator.peak.com.hailvcharge.entity.response.WxLoginEntity;
import administrator.peak.com.hailvcharge.module.controls.ClearEditText;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.presenter.LoginPresenter;
import administrator.peak.com.hailvcharge.support.SkinManager;
import administrator.peak.com.hailvcharge.util.PhoneValidator;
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

/**
 * 类说明:    绑定手机号码
 */
public class BindingPhoneFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView. A second unbind
     * throws, so each bind must be paired with exactly one onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.edt_phone_number_new)
    ClearEditText edtPhoneNumberNew;
    @BindView(R.id.edt_verification_code)
    ClearEditText edtVerificationCode;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.txv_binding_phone_verification_code)
    TextView txvBindingPhoneVerificationCode;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;

    /**
     * Created in onActivityCreated and nulled in onDestroyView. The response handlers null-check
     * it because they can only rely on it between those two points.
     */
    private CodeCountDownTimer countDownTimer;
    //绑定微信相关
    private String unionId;
    /**
     * Only the confirm button assigns this field, because the get-code branch declares a local
     * with the same name. The number sent in the tag 46 registration is therefore the one that was
     * confirmed, not whatever was typed into the field afterwards.
     */
    private String phoneNumber;
    private LoginPresenter loginPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_binding_phone, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adjustStatusBarHeight(viewStatusBar);
        applyThemeColors();

        txvHeadLeftTitle.setText(R.string.binding_phone_number);

        // With 60000 ms in total and a 1000 ms interval, the get-code text is locked for 60
        // seconds and its label is updated once per second.
        countDownTimer = new CodeCountDownTimer(60000, 1000, txvBindingPhoneVerificationCode);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key must match the one LoginFragment uses when it opens this fragment, or
            // unionId stays null.
            unionId = bundle.getString("unionid");
        }
        loginPresenter = LoginPresenter.of(BindingPhoneFragment.this);
    }

    private void applyThemeColors() {
        relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));
        ResourceCompat.setBackground(btnConfirm, SkinManager.getInstance().getDrawable(getContext(), R.drawable.selector_btn_submit));
        btnConfirm.setTextColor(SkinManager.getInstance().getColorStateList(getContext(), R.color.selector_btn_submit_text_color));
        txvBindingPhoneVerificationCode.setTextColor(SkinManager.getInstance().getColorStateList(getContext(), R.color.selector_txv_text_color));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.stopCountDown();
            countDownTimer = null;
        }
        // Pending requests are dropped before unbind clears the view fields, because the response
        // handlers touch views and the countdown.
        RequestManager.getInstance(getContext()).cancel(BindingPhoneFragment.this);
        unbinder.unbind();
    }

    @Override
    public void onErrorResponse(Object tag, VolleyError volleyError) {
        super.onErrorResponse(tag, volleyError);
        // The cast relies on every request from this fragment carrying an Integer tag; a null or
        // non-Integer tag would throw here.
        switch ((int) tag) {
            //获取验证码
            case 1:
                if (countDownTimer != null) {
                    // Resetting the countdown lets the user ask for a new code at once instead of
                    // waiting out the 60 seconds after a network failure.
                    countDownTimer.resetCountDown();
                }
                break;
            //绑定手机
            case 6:
                // For the bind, login and registration tags, an error only closes the loading
                // dialog and nothing is retried.
                hideLoading();
                break;
            //用户登录
            case 44:
                hideLoading();
                break;
            //微信注册
            case 46:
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
            //获取验证码
            case 1:
                RPVerificationEntity verificationEntity = GsonHolder.getGson()
                        .fromJson(response.toString(), RPVerificationEntity.class);

                if (verificationEntity != null) {
                    // Code 10000 is the only value treated as success. Any other code shows the
                    // server's developer message and resets the countdown, so the user can request
                    // again.
                    if (verificationEntity.getCode() == 10000) {
                        ToastUtils.showText(getContext(), "验证码已发送");
                    } else {
                        ToastUtils.showText(getContext(), verificationEntity.getDeveloperMesage());
                        if (countDownTimer != null) {
                            countDownTimer.resetCountDown();
                        }
                    }
                }
                break;
            //绑定手机
            case 6:
                BaseResponseEntity pileDeviceResponseEntity = GsonHolder.getGson()
                        .fromJson(response.toString(), BaseResponseEntity.class);
                if (pileDeviceResponseEntity != null) {
                    // The bind step succeeded, so the WeChat registration (tag 46) is chained
                    // using the phoneNumber field and unionId. The loading dialog shown on confirm
                    // stays open across both requests and is closed only in a failure branch.
                    if (pileDeviceResponseEntity.getCode() == 10000) {
                        //微信注册
                        String jsonRegisterWx = RequestBuilder.toBindWxJson(phoneNumber, unionId);
                        RequestManager.getInstance(getContext())
                                .request(BindingPhoneFragment.this, 46, jsonRegisterWx, BindingPhoneFragment.this);
                    } else {
                        hideLoading();
                        ToastUtils.showText(getContext(), pileDeviceResponseEntity.getMessage());
                    }
                } else {
                    hideLoading();
                    ToastUtils.showText(getContext(), "返回数据为空");
                }
                break;
            //用户登录
            case 44:
                // This class never sends tag 44 itself, but a response with that tag is handed to
                // the presenter as is.
                loginPresenter.onLoginResponse(response);
                break;
            //微信注册
            case 46:
                RPWxLoginEntity wxLoginEntity = GsonHolder.getGson().fromJson(response.toString(), RPWxLoginEntity.class);
                if (wxLoginEntity != null) {
                    if (wxLoginEntity.getCode() == 10000) {
                        WxLoginEntity entity = wxLoginEntity.getRecord();
                        if (entity != null) {
                            ToastUtils.showText(getContext(), "微信注册成功");
                            // The member id from the registration record is what gets bound as the
                            // push alias.
                            loginPresenter.bindPushAlias(entity.getMemberId());
                        }
                    } else {
                        hideLoading();
                        ToastUtils.showText(getContext(), wxLoginEntity.getMessage());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    @OnClick({R.id.imv_head_left, R.id.txv_head_left_title, R.id.btn_confirm, R.id.txv_binding_phone_verification_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_head_left:
            case R.id.txv_head_left_title:
                //返回上一级
                goBack();
                break;
            //获取验证码
            case R.id.txv_binding_phone_verification_code: {
                String phoneNumber = edtPhoneNumberNew.getText().toString();
                // The countdown starts before the request so the label locks immediately. If the
                // request then fails, onErrorResponse or a non-10000 reply resets it.
                if (PhoneValidator.isValidPhone(phoneNumber)) {
                    countDownTimer.startCountDown();
                    // The 9 passed here and in toToVerificationJson must match for the code to be
                    // checked against the same scene.
                    String vericJson = RequestBuilder.toVerificationJson(phoneNumber, 9);
                    RequestManager.getInstance(getContext()).request(BindingPhoneFragment.this, 1,
                            vericJson, BindingPhoneFragment.this);
                } else {
                    ToastUtils.showText(getContext(), "请输入正确手机号码");
                }
                break;
            }
            //确定
            case R.id.btn_confirm:
                phoneNumber = edtPhoneNumberNew.getText().toString();
                //验证手机
                if (PhoneValidator.isValidPhone(phoneNumber)) {
                    String codeNew = edtVerificationCode.getText().toString();
                    // The code is only checked for emptiness; whether it is correct is left to the
                    // tag 6 reply.
                    if (StringUtils.isEmpty(codeNew)) {
                        ToastUtils.showText(getContext(), "验证码不能为空");
                    } else {
                        //绑定手机
                        showLoading("登录中...");
                        // The same 9 passed to toVerificationJson is used here.
                        String bindJson = RequestBuilder.toToVerificationJson(phoneNumber, codeNew, 9);
                        RequestManager.getInstance(getContext()).request(BindingPhoneFragment.this, 6,
                                bindJson, BindingPhoneFragment.this);
                    }
                } else {
                    ToastUtils.showText(getContext(), "请输入正确手机号码");
                }
                break;
            default:
                break;
        }
    }


    /**
     * A CountDownButton that writes its progress into the target TextView. onTick shows the
     * seconds remaining, while onFinish and resetText restore the get-code label.
     */
    private class CodeCountDownTimer extends CountDownButton {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval, View target) {
            super(millisInFuture, countDownInterval, target);
        }

        @Override
        public void onTick(long millisUntilFinished, View target) {
            ((TextView) target).setText(millisUntilFinished / 1000 + getString(R.string.seconds_later_retry));
        }

        @Override
        public void onFinish(View target) {
            ((TextView) target).setText(R.string.get_code);
        }

        @Override
        public void resetText(View target) {
            ((TextView) target).setText(R.string.get_code);
        }
    }
}
