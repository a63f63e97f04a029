/*
 * Drives phone-number login by SMS code. onClick validates input and sends either a code request
 * (request id 1) or a code login (request id 6), and onResponse and onErrorResponse route replies
 * by that id. A successful login with a user id is handed to the LoginPresenter, and the reply
 * that arrives with id 44 is passed back to it. A 60-second countdown on the get-code text starts
 * with each code request and is reset when that request fails. Views are bound in onCreateView and
 * the timer and presenter are created in onActivityCreated; onDestroyView stops the timer, cancels
 * requests and unbinds.
 */
package administrator.peak.com.hailvcharge.frg.login;

import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.controls.CountDownButton;
import administrator.peak.com.hailvcharge.entity.LoginEntity;
import administrator.peak.com.hailvcharge.entity.response.RPLoginEntity;
import administrator.peak.com.hailvcharge.entity.response.RPVerificationEntity;
import administrator.peak.com.hailvcharge.presenter.LoginPresenter;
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
 * 快速登录控制器
 */

public class QuickLoginFragment extends BaseFragment implements View.OnClickListener {

  /**
   * 用户手机号控制器
   */
  @BindView(R.id.edt_qucik_login_phone)
  ClearEditText edtQucikLoginPhone;
  /**
   * 验证码输入控制器
   */
  @BindView(R.id.edt_quick_login_code)
  ClearEditText edtQuickLoginCode;
  /**
   * 获取验证码
   */
  @BindView(R.id.txv_quick_login_code)
  TextView txvQuickLoginCode;
  /**
   * 快速登录
   */
  @BindView(R.id.btn_quick_login)
  Button btnQuickLogin;
  /**
   * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; unbind throws if
   * run twice.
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
   * Created in onActivityCreated and set to null in onDestroyView, which is why the response
   * handlers check it for null.
   */
  private QuickLoginCountDown countDownTimer;
  private String phone;
  private LoginPresenter loginHelper;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_quick_login, container, false);
    this.unbinder = ButterKnife.bind(this, view);
    return view;
  }


  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    adjustStatusBarHeight(viewStatusBar);
    applyTheme();
    txvHeadLeftTitle.setText(R.string.quick_login);
    // 60000 ms total with 1000 ms ticks gives a 60-second countdown updated once per second on the
    // get-code text.
    countDownTimer = new QuickLoginCountDown(60000, 1000, txvQuickLoginCode);
    loginHelper = LoginPresenter.of(this);
  }

  private void applyTheme() {
    relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));
    ResourceCompat.setBackground(btnQuickLogin, SkinManager.getInstance().getDrawable(getContext(), R.drawable.selector_btn_submit));
    btnQuickLogin.setTextColor(SkinManager.getInstance().getColorStateList(getContext(), R.color.selector_btn_submit_text_color));
    txvQuickLoginCode.setTextColor(SkinManager.getInstance().getColorStateList(getContext(), R.color.selector_txv_text_color));

  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (countDownTimer != null) {
      countDownTimer.stopCountDown();
      countDownTimer = null;
    }
    // cancel receives this fragment, the same object onClick passes as the first argument of
    // request.
    RequestManager.getInstance(getContext()).cancel(this);
    this.unbinder.unbind();
  }


  @Override
  public void onErrorResponse(Object tag, VolleyError error) {
    super.onErrorResponse(tag, error);
    // The tag is the request id passed to request(...), and it must be an Integer for this cast to
    // work: 1 is the code request, 6 is the code login, 44 is the device-info step of login.
    switch ((int) tag) {
      case 1:
        // A failed code request resets the countdown, whose resetText restores the get-code label
        // instead of waiting out the 60 seconds.
        if (countDownTimer != null) {
          countDownTimer.resetCountDown();
        }
        break;
      // A failure at either login step must hide the loading indicator shown before request 6,
      // since no success reply will arrive to hide it.
      case 6:
      case 44:
        hideLoading();
        break;
      default:
        break;
    }
  }

  @Override
  public void onResponse(Object tag, JSONObject response) {
    super.onResponse(tag, response);
    RPVerificationEntity rpFastRegisterEntity;
    RPLoginEntity loginEntity;
    switch ((int) tag) {
      case 1:
        rpFastRegisterEntity = GsonHolder.getGson().fromJson(response.toString(), RPVerificationEntity.class);
        if (rpFastRegisterEntity != null) {
          // 10000 is the success code checked by every branch in this class; any other code shows
          // the server's developer message and resets the countdown.
          if (rpFastRegisterEntity.getCode() == 10000) {
            ToastUtils.showText(getContext(), "验证码已发送");
          } else {
            ToastUtils.showText(getContext(), rpFastRegisterEntity.getDeveloperMesage());
            if (countDownTimer != null) {
              countDownTimer.resetCountDown();
            }
          }
        }
        break;
      case 6:
        loginEntity = GsonHolder.getGson().fromJson(response.toString(), RPLoginEntity.class);
        if (loginEntity != null) {
          // On success the loading indicator stays up while bindPushAlias continues the login;
          // hideLoading runs here only when the record or its user id is missing.
          if (loginEntity.getCode() == 10000) {
            LoginEntity loginRecord = loginEntity.getRecord();
            if (loginRecord != null && loginRecord.getUserId() != null) {
              loginHelper.bindPushAlias(loginRecord.getUserId());
            } else {
              hideLoading();
            }
          } else {
            hideLoading();
            ToastUtils.showText(getContext(), loginEntity.getMessage());
          }

        }
        break;
      case 44:
        // The presenter parses the step-44 reply itself; this fragment only forwards it.
        loginHelper.onLoginResponse(response);
        break;
      default:
        break;
    }

  }

  @OnClick({R.id.imv_head_left, R.id.btn_quick_login,R.id.txv_quick_login_code,R.id.txv_head_left_title})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.imv_head_left:
      case R.id.txv_head_left_title:
        goBack();
        break;
      case R.id.txv_quick_login_code:
        phone = edtQucikLoginPhone.getText().toString();
        if (!PhoneValidator.isValidPhone(phone)) {
          ToastUtils.showText(getContext(), "请输入正确手机号码");
          break;
        }
        // The countdown starts before the request is sent, so the label changes at once;
        // onResponse or onErrorResponse resets it if the request fails.
        countDownTimer.startCountDown();
        // The second argument 1 marks the code as being for quick login; the register screen
        // passes 0 in the same call.
        String verfication = RequestBuilder.toVerificationJson(phone, 1);
        RequestManager.getInstance(getContext()).request(this, 1, verfication, this);
        break;
      case R.id.btn_quick_login:
        //登录
        phone = edtQucikLoginPhone.getText().toString();
        if (!PhoneValidator.isValidPhone(phone)) {
          ToastUtils.showText(getContext(), "请输入正确手机号码");
          break;
        }
        String code = edtQuickLoginCode.getText().toString();
        if (StringUtils.isEmpty(code)) {
          ToastUtils.showText(getContext(), "验证码不能为空");
          break;
        }
        // Shown before the request; it is hidden by the error handler or a failed reply, or kept
        // while the presenter finishes when the login succeeds.
        this.showLoading("登录中...");
        String verficationCode = RequestBuilder.toToVerificationJson(phone, code, 1);
        RequestManager.getInstance(getContext()).request(this, 6, verficationCode, this);
        break;
      default:
        break;
    }
  }

  /**
   * 快速登录时，倒计时获取验证码
   */
  private class QuickLoginCountDown extends CountDownButton {

    /**
     * @param millisInFuture    total countdown duration in milliseconds
     * @param countDownInterval tick interval in milliseconds
     * @param view              the view showing the countdown
     */
    public QuickLoginCountDown(long millisInFuture, long countDownInterval, View view) {
      super(millisInFuture, countDownInterval, view);
    }

    /**
     * millisUntilFinished / 1000 uses integer division, so 45300 ms left shows as 45 followed by
     * the retry text.
     */
    @Override
    public void onTick(long millisUntilFinished, View view) {
      ((TextView) view).setText((millisUntilFinished / 1000 + getString(R.string.seconds_later_retry)));
    }

    /**
     * Used when the countdown is reset after a failed code request; onFinish shows the same label
     * when the full 60 seconds run out.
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
