/*
 * Connects the login screen's layout to LoginFragment. The constructor looks up each required view
 * in the inflated source and stores it in the fragment's fields. For the six clickable views it
 * also attaches a debouncing listener that forwards to the fragment's single onClick. It keeps its
 * own references to those six views so unbind can later detach the listeners. Construction belongs
 * on the UI thread after inflation, and unbind may run only once, after which the fragment's view
 * fields are null.
 */
package administrator.peak.com.hailvcharge.frg.login;

import administrator.peak.com.hailvcharge.module.controls.ClearEditText;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private LoginFragment target;

  /**
   * Held only so unbind can remove the click listener from this view; the other five view fields
   * below serve the same purpose for their views.
   */
  private View viewImvHeadLeft;
  private View viewTxvHeadRight;
  private View viewTxvLoginForgetPassword;
  private View viewBtnLogin;
  private View viewTxvLoginMobileQuickLogin;
  private View viewImbWechat;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the layout lacks this
    // id, so a renamed or removed id breaks binding here rather than later.
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    viewImvHeadLeft = view;
    // Each clickable view gets its own listener, and all of them call the fragment's one onClick
    // with the clicked view, so the fragment must tell them apart by id; the debouncing base
    // filters rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_head_right, "field 'txvHeadRight' and method 'onClick'");
    target.txvHeadRight = Utils.castView(view, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
    viewTxvHeadRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtLoginUserName = Utils.findRequiredViewAsType(source, R.id.edt_login_user_name, "field 'edtLoginUserName'", ClearEditText.class);
    target.edtLoginPassword = Utils.findRequiredViewAsType(source, R.id.edt_login_password, "field 'edtLoginPassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.txv_login_forget_password, "field 'txvLoginForgetPassword' and method 'onClick'");
    target.txvLoginForgetPassword = Utils.castView(view, R.id.txv_login_forget_password, "field 'txvLoginForgetPassword'", TextView.class);
    viewTxvLoginForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_login_mobile_quick_login, "field 'txvLoginMobileQuickLogin' and method 'onClick'");
    target.txvLoginMobileQuickLogin = Utils.castView(view, R.id.txv_login_mobile_quick_login, "field 'txvLoginMobileQuickLogin'", TextView.class);
    viewTxvLoginMobileQuickLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imb_wechat, "field 'imbWechat' and method 'onClick'");
    target.imbWechat = Utils.castView(view, R.id.imb_wechat, "field 'imbWechat'", ImageButton.class);
    viewImbWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The status bar placeholder is bound as a plain View with no type check, unlike the typed
    // lookups around it.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the destroyed view tree be released; fragment code that
    // touches these fields after unbind sees null.
    target.imvHeadLeft = null;
    target.txvHeadTitle = null;
    target.txvHeadRight = null;
    target.edtLoginUserName = null;
    target.edtLoginPassword = null;
    target.txvLoginForgetPassword = null;
    target.btnLogin = null;
    target.txvLoginMobileQuickLogin = null;
    target.imbWechat = null;
    target.viewStatusBar = null;
    target.relTheIncHead = null;

    // Removing listeners stops the views from holding the fragment through the anonymous
    // listeners; the saved view fields are used because the fragment's own references were nulled
    // above.
    viewImvHeadLeft.setOnClickListener(null);
    viewImvHeadLeft = null;
    viewTxvHeadRight.setOnClickListener(null);
    viewTxvHeadRight = null;
    viewTxvLoginForgetPassword.setOnClickListener(null);
    viewTxvLoginForgetPassword = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTxvLoginMobileQuickLogin.setOnClickListener(null);
    viewTxvLoginMobileQuickLogin = null;
    viewImbWechat.setOnClickListener(null);
    viewImbWechat = null;
  }
}
