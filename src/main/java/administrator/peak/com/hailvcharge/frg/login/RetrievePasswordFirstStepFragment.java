/*
 * Forgot-password first step: the user enters a phone number, asks for a verification code, then
 * submits the code for checking. The code button validates the number, starts a 60-second
 * countdown on itself and sends request tag 1; a failed or rejected send resets the countdown. The
 * next-step button validates the number and the code and sends tag 6. On success the phone number
 * goes in a bundle under IntentKeys.getKey(3) to RetrievePasswordSecondStepFragment. phoneNumber
 * is shared by both clicks and the tag 6 response, and the timer lives from onActivityCreated to
 * onDestroyView.
 */
package administrator.peak.com.hailvcharge.frg.login;

import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.controls.CountDownButton;
import administrator.peak.com.hailvcharge.entity.response.RPToVerificationEntity;
import administrator.peak.com.hailvcharge.entity.response.RPVerificationEntity;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.module.controls.ClearEditText;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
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
 * @description: 忘记密码输入手机号码控制器
 */

public class RetrievePasswordFirstStepFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreateView and cleared by
     * unbinder.unbind in onDestroyView.
     */
    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.edt_retrieve_password_phone)
    ClearEditText edtRetrievePasswordPhone;
    @BindView(R.id.edt_retrieve_password_code)
    ClearEditText edtRetrievePasswordCode;
    @BindView(R.id.txv_retrieve_password_code)
    TextView txvRetrievePasswordCode;
    @BindView(R.id.btn_retrieve_password_step)
    Button btnRetrievePasswordStep;
    /**
     * Set by ButterKnife.bind in onCreateView and released last in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;
    /**
     * 倒计时
     */
    private CodeCountDownTimer codeTimer;
    /**
     * 电话号码
     */
    private String phoneNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_retrieve_password_first_step, container,
                false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    /**
     * Theme, title and timer are set up here, after the views have been bound in onCreateView.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adjustStatusBarHeight(viewStatusBar);
        applyTheme();
        txvHeadLeftTitle.setText(R.string.retrieve_password_1);
        // 60000 ms in total with a 1000 ms interval, on the code text view; the timer is created
        // only after that view is bound.
        codeTimer = new CodeCountDownTimer(60000, 1000, txvRetrievePasswordCode);
    }

    private void applyTheme() {
        relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(),R.color.color_inc_head));
        ResourceCompat.setBackground(btnRetrievePasswordStep, SkinManager.getInstance().getDrawable(getContext(),
                R.drawable.selector_btn_submit));
        btnRetrievePasswordStep.setTextColor(SkinManager.getInstance().getColorStateList(getContext(),
                R.color.selector_btn_submit_text_color));
        txvRetrievePasswordCode.setTextColor(SkinManager.getInstance().getColorStateList(getContext(),
                R.color.selector_txv_text_color));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancellation is by the numeric tags used in onClick: 1 for the code send and 6 for the
        // code check.
        RequestManager.getInstance(getContext()).cancel(1);
        RequestManager.getInstance(getContext()).cancel(6);
        // The timer is stopped and set to null before unbind; the null checks in the response
        // handlers then skip it.
        if (codeTimer != null) {
            codeTimer.stopCountDown();
            codeTimer = null;
        }
        unbinder.unbind();
    }

    @Override
    public void onErrorResponse(Object tag, VolleyError volleyError) {
        super.onErrorResponse(tag, volleyError);
        switch ((int) tag) {
            // Only a failed code send resets the countdown; a failed tag 6 check gets no handling
            // beyond the base class.
            case 1:
                if (codeTimer != null) {
                    codeTimer.resetCountDown();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponse(Object tag, JSONObject jsonObject) {
        super.onResponse(tag, jsonObject);
        switch ((int) tag) {
            case 1:
                RPVerificationEntity rpVerificationEntity = GsonHolder.getGson().fromJson(jsonObject.toString(),
                        RPVerificationEntity.class);
                if (rpVerificationEntity != null) {
                    // Code 10000 means the code was sent; any other code resets the countdown and
                    // shows the server's message.
                    if (rpVerificationEntity.getCode() == 10000) {
                        ToastUtils.showText(getContext(), "验证码已发送");
                    } else {
                        if (codeTimer != null) {
                            codeTimer.resetCountDown();
                        }
                        ToastUtils.showText(getContext(), rpVerificationEntity.getMessage());
                    }
                }
                break;
            case 6:
                RPToVerificationEntity rpToVerificationEntity = GsonHolder.getGson().fromJson(jsonObject.toString(),
                        RPToVerificationEntity.class);
                if (rpToVerificationEntity != null) {
                    // On success phoneNumber holds the value last read by either click handler,
                    // and that is what the next step receives.
                    if (rpToVerificationEntity.getCode() == 10000) {
                        Bundle bundle = new Bundle();
                        bundle.putString(IntentKeys.getKey(3), phoneNumber);
                        openFragment(RetrievePasswordSecondStepFragment.class.getName(), bundle, false);
                    } else {
                        ToastUtils.showText(getContext(), rpToVerificationEntity.getMessage());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both header views go back; the code and step buttons each validate the phone number on their
     * own.
     */
    @Override
    @OnClick({R.id.imv_head_left, R.id.txv_head_left_title, R.id.txv_retrieve_password_code, R.id.btn_retrieve_password_step})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_head_left:
            case R.id.txv_head_left_title:
                goBack();
                break;
            case R.id.txv_retrieve_password_code:
                // The number is read again from the field on every click, overwriting the shared
                // phoneNumber.
                phoneNumber = edtRetrievePasswordPhone.getText().toString();
                if (!PhoneValidator.isValidPhone(phoneNumber)) {
                    ToastUtils.showText(getContext(), "请输入正确手机号码");
                    break;
                }
                //发送验证码
                codeTimer.startCountDown();
                // The countdown is started before the request is sent, so a tag 1 error or a
                // non-10000 reply can reset it.
                String json = RequestBuilder.toVerificationJson(phoneNumber, 2);
                RequestManager.getInstance(getContext()).request(1, json, this);
                break;
            case R.id.btn_retrieve_password_step:
                //下一步
                phoneNumber = edtRetrievePasswordPhone.getText().toString();
                if (!PhoneValidator.isValidPhone(phoneNumber)) {
                    ToastUtils.showText(getContext(), "请输入正确手机号码");
                    break;
                }
                // The phone number is checked before the code, so an invalid number is reported
                // even when the code field is empty.
                String code = edtRetrievePasswordCode.getText().toString();
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.showText(getContext(), "验证码不能为空");
                    break;
                }
                String toJson = RequestBuilder.toToVerificationJson(phoneNumber, code, 2);
                RequestManager.getInstance(getContext()).request(6, toJson, this);
                break;
            default:
                break;
        }
    }

    /**
     * 倒计时
     */
    private class CodeCountDownTimer extends CountDownButton {
        /**
         * Countdown tied to the code text view; the fragment creates one in onActivityCreated and
         * stops it in onDestroyView.
         */
        public CodeCountDownTimer(long millisInFuture, long countDownInterval, View view) {
            super(millisInFuture, countDownInterval, view);
        }

        /**
         * Shows whole seconds left, truncated: 59500 ms shows 59, and 999 ms shows 0, followed by
         * the retry suffix.
         */
        @Override
        public void onTick(long millisUntilFinished, View view) {
            ((TextView) view).setText((millisUntilFinished / 1000) + getString(R.string.seconds_later_retry));
        }

        /**
         * Reset and a normal finish both restore the get_code text on the same view.
         */
        @Override
        public void resetText(View view) {
            ((TextView) view).setText(R.string.get_code);
        }

        @Override
        public void onFinish(View view) {
            ((TextView) view).setText(R.string.get_code);
        }
    }
}
