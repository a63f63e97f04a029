/*
 * Binds the seven view fields of RegisterSecondStepFragment from the inflated layout. It wires the
 * back icon, the back title and the submit button to the fragment's onClick through debouncing
 * listeners. Each clickable view is also kept in a private field, so that unbind, which may run
 * only once, can detach its listener after the fragment's fields are nulled.
 */
package administrator.peak.com.hailvcharge.frg.login;

import administrator.peak.com.hailvcharge.module.controls.ClearEditText;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class RegisterSecondStepFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private RegisterSecondStepFragment target;

  private View viewImvHeadLeft;

  private View viewTxvHeadLeftTitle;

  private View viewBtnSubmitLogin;

  @UiThread
  public RegisterSecondStepFragment_ViewBinding(final RegisterSecondStepFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, so the layout must contain every id bound in this
    // constructor.
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    viewImvHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
    target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    viewTxvHeadLeftTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The password fields, the status bar and the header are bound without listeners, so no raw
    // view is kept for them.
    target.edtRegisterPassword = Utils.findRequiredViewAsType(source, R.id.edt_register_password, "field 'edtRegisterPassword'", ClearEditText.class);
    target.edtRegisterConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_register_confirm_password, "field 'edtRegisterConfirmPassword'", ClearEditText.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
    // The submit button is the third clickable view; its click also reaches the single onClick,
    // which routes by view id.
    view = Utils.findRequiredView(source, R.id.btn_submit_login, "field 'btnSubmitLogin' and method 'onClick'");
    target.btnSubmitLogin = Utils.castView(view, R.id.btn_submit_login, "field 'btnSubmitLogin'", Button.class);
    viewBtnSubmitLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSecondStepFragment target = this.target;
    // Calling unbind twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.edtRegisterPassword = null;
    target.edtRegisterConfirmPassword = null;
    target.viewStatusBar = null;
    target.relTheIncHead = null;
    target.btnSubmitLogin = null;

    // Listeners are removed from the kept views, not from the fragment fields, because those were
    // just set to null.
    viewImvHeadLeft.setOnClickListener(null);
    viewImvHeadLeft = null;
    viewTxvHeadLeftTitle.setOnClickListener(null);
    viewTxvHeadLeftTitle = null;
    viewBtnSubmitLogin.setOnClickListener(null);
    viewBtnSubmitLogin = null;
  }
}
