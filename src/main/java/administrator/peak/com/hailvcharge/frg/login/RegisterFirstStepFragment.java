/*
 * Runs the first registration step: the user enters a phone number, requests an SMS code (request
 * id 1) and submits it for checking (request id 6). onResponse and onErrorResponse branch on that
 * id, and a successful check opens RegisterSecondStepFragment with the phone number in its
 * arguments. A 60-second countdown on the get-code text starts with each code request and is reset
 * if that request fails. Views are bound in onCreateView and the timer is built in
 * onActivityCreated; onDestroyView cancels both request ids, stops the timer and unbinds.
 */
package administrator.peak.com.hailvcharge.frg.login;

import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.controls.CountDownButton;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;
import administrator.peak.com.hailvcharge.entity.response.RPToVerificationEntity;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.module.log.AppLogger;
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
 * 注册流程页面
 */

public class RegisterFirstStepFragment extends BaseFragment implements View.OnClickListener {

  /**
   * 手机号码注册
   */
  @BindView(R.id.edt_register_phone)
  ClearEditText edtRegisterPhone;
  /**
   * 注册中的验证码
   */
  @BindView(R.id.edt_register_code)
  ClearEditText edtRegisterCode;
  /**
   * 获取验证码
   */
  @BindView(R.id.txv_register_code)
  TextView txvRegisterCode;
  /**
   * 第一步
   */
  @BindView(R.id.btn_step)
  Button btnStep;
  /**
   * 验证码倒计时
   */
  private RegisterCodeCountDown countDownTimer;
  /**
   * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
   */
  Unbinder unbinder;
  @BindView(R.id.imv_head_left)
  ImageView imvHeadLeft;
  @BindView(R.id.txv_head_left_title)
  TextView txvHeadLeftTitle;
  @BindView(R.id.view_status_bar)
  View viewStatusBar;
  @BindView(R.id.rel_the_inc_head)
  RelativeLayout relTheIncHead;
  /**
   * Holds the number read at the latest click on get-code or next step, and is what onResponse
   * forwards to the second step.
   */
  private String phone;
  @BindView(R.id.txv_charge_agreement)
  TextView txvChargeAgreement;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_register_first_step, container, false);
    this.unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    this.adjustStatusBarHeight(viewStatusBar);
    applyTheme();
    txvHeadLeftTitle.setText(R.string.vip_register_1);
    // 60000 ms with 1000 ms ticks gives a 60-second countdown updated each second.
    countDownTimer = new RegisterCodeCountDown(60000, 1000, txvRegisterCode);
  }

  private void applyTheme() {
    // Theme colors come from SkinManager, so the current skin decides the header, button, code
    // text and agreement text colors.
    relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));
    ResourceCompat.setBackground(btnStep, SkinManager.getInstance().getDrawable(getContext(), R.drawable.selector_btn_submit));
    btnStep.setTextColor(SkinManager.getInstance().getColorStateList(getContext(), R.color.selector_btn_submit_text_color));
    txvRegisterCode.setTextColor(SkinManager.getInstance().getColorStateList(getContext(), R.color.selector_txv_text_color));
    txvChargeAgreement.setTextColor(SkinManager.getInstance().getColorStateList(getContext(), R.color.selector_txv_text_color));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Requests are cancelled by their ids, 1 and 6, the same ids onClick passes to request.
    RequestManager.getInstance(getContext()).cancel(1);
    RequestManager.getInstance(getContext()).cancel(6);
    // The timer is stopped before unbinding so it no longer updates the code text after the view
    // is destroyed.
    if (countDownTimer != null) {
      countDownTimer.stopCountDown();
      countDownTimer = null;
    }
    this.unbinder.unbind();
  }


  @Override
  public void onErrorResponse(Object tag, VolleyError error) {
    super.onErrorResponse(tag, error);
    // Only a failed code request needs handling here: resetting the countdown restores the
    // get-code label. A failed check (6) leaves the screen as it is.
    switch ((int) tag) {
      case 1:
        if (countDownTimer != null) {
          countDownTimer.resetCountDown();
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onResponse(Object tag, JSONObject response) {
    super.onResponse(tag, response);
    BaseResponseEntity rpFastRegisterEntity;
    RPToVerificationEntity rpToVerificationEntity;
    switch ((int) tag) {
      case 1:
        // The code reply is read as the base response type, so only its code and message are used.
        rpFastRegisterEntity = GsonHolder.getGson().fromJson(response.toString(), BaseResponseEntity.class);
        if (rpFastRegisterEntity != null) {
          // 10000 is the success code checked in each branch; any other code resets the countdown
          // and shows the server message.
          if (rpFastRegisterEntity.getCode() == 10000) {
            ToastUtils.showText(getContext(), "验证码已发送");
          } else {
            if (countDownTimer != null) {
              countDownTimer.resetCountDown();
            }
            ToastUtils.showText(getContext(), rpFastRegisterEntity.getMessage());
          }
        }
        break;
      case 6:
        // 验证
        rpToVerificationEntity = GsonHolder.getGson().fromJson(response.toString(), RPToVerificationEntity.class);
        if (rpToVerificationEntity != null) {
          if (rpToVerificationEntity.getCode() == 10000) {
            // The phone goes to the next step under IntentKeys.getKey(3), the key the second step
            // must read it with.
            Bundle bundle = new Bundle();
            bundle.putString(IntentKeys.getKey(3), phone);
            openFragment(RegisterSecondStepFragment.class.getName(), bundle, true);
          } else {
            // On a failed check only the message is shown; the phone and code stay in place for
            // another try.
            ToastUtils.showText(getContext(), rpToVerificationEntity.getMessage());
          }
        }
        break;
      default:
        break;
    }

  }

  /**
   * The back arrow and the title share the go-back case.
   */
  @OnClick({R.id.imv_head_left, R.id.txv_head_left_title,R.id.txv_register_code, R.id.btn_step,R.id.txv_charge_agreement})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.imv_head_left:
      case R.id.txv_head_left_title:
        goBack();
        break;
      case R.id.txv_register_code:
        //获取验证码
        phone = edtRegisterPhone.getText().toString();
        if (!PhoneValidator.isValidPhone(phone)) {
          ToastUtils.showText(getContext(), "请输入正确手机号码");
          break;
        }
        // Started before the request so the label changes at once; the reply or error handler
        // resets it on failure.
        countDownTimer.startCountDown();
        // Type 0 asks for a registration code; the quick-login screen passes 1 here.
        String verfication = RequestBuilder.toVerificationJson(phone, 0);
        RequestManager.getInstance(getContext()).request(1, verfication, this);
        AppLogger.getInstance().log(getClass().getName(), "获取验证码");
        break;
      case R.id.btn_step:
        //注册第一步
        phone = edtRegisterPhone.getText().toString();
        if (!PhoneValidator.isValidPhone(phone)) {
          ToastUtils.showText(getContext(), "请输入正确手机号码");
          break;
        }
        // Only emptiness is checked; whether the code is right is decided by the server's reply to
        // request 6.
        String code = edtRegisterCode.getText().toString();
        if (StringUtils.isEmpty(code)) {
          ToastUtils.showText(getContext(), "验证码不能为空");
          break;
        }
        // Type 0 again marks this as a registration check; no loading indicator is shown while it
        // runs.
        String verficationCode = RequestBuilder.toToVerificationJson(phone, code, 0);
        RequestManager.getInstance(getContext()).request(6, verficationCode, this);
        break;
      default:
        break;
    }
  }

  /**
   * 注册中获取验证码控制器
   */
  private class RegisterCodeCountDown extends CountDownButton {

    /**
     * @param millisInFuture    total countdown duration in milliseconds
     * @param countDownInterval tick interval in milliseconds
     * @param view              the view showing the countdown
     */
    public RegisterCodeCountDown(long millisInFuture, long countDownInterval, View view) {
      super(millisInFuture, countDownInterval, view);
    }

    /**
     * Integer division: 45300 ms left shows as 45 followed by the retry text.
     */
    @Override
    public void onTick(long millisUntilFinished, View view) {
      ((TextView) view).setText((millisUntilFinished / 1000 + getString(R.string.seconds_later_retry)));
    }

    /**
     * Called when the countdown is reset after a failed code request; onFinish sets the same label
     * once the 60 seconds end.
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
