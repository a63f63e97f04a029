/*
 * Connects the quick-login layout to QuickLoginFragment. The constructor finds each required view
 * and assigns it to the fragment's fields. It attaches debouncing listeners that forward clicks on
 * the back arrow, title, get-code text and login button to the fragment's onClick. The four
 * clickable views are also kept here so unbind can detach their listeners after nulling the
 * fragment's fields; unbind works only once.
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

public class QuickLoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the binding was already released.
   */
  private QuickLoginFragment target;

  private View viewImvHeadLeft;
  private View viewTxvHeadLeftTitle;
  private View viewTxvQuickLoginCode;
  private View viewBtnQuickLogin;

  @UiThread
  public QuickLoginFragment_ViewBinding(final QuickLoginFragment target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with a message naming the field and method, so each id in the layout
    // must match.
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    viewImvHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is clickable too, matching the case in the fragment's onClick that treats it like
    // the back arrow.
    view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
    target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    viewTxvHeadLeftTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtQucikLoginPhone = Utils.findRequiredViewAsType(source, R.id.edt_qucik_login_phone, "field 'edtQucikLoginPhone'", ClearEditText.class);
    target.edtQuickLoginCode = Utils.findRequiredViewAsType(source, R.id.edt_quick_login_code, "field 'edtQuickLoginCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.txv_quick_login_code, "field 'txvQuickLoginCode' and method 'onClick'");
    target.txvQuickLoginCode = Utils.castView(view, R.id.txv_quick_login_code, "field 'txvQuickLoginCode'", TextView.class);
    viewTxvQuickLoginCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quick_login, "field 'btnQuickLogin' and method 'onClick'");
    target.btnQuickLogin = Utils.castView(view, R.id.btn_quick_login, "field 'btnQuickLogin'", Button.class);
    viewBtnQuickLogin = view;
    // Clicks reach the fragment's onClick only after the debouncing base filters rapid repeats,
    // which keeps a double tap from sending the login request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    QuickLoginFragment target = this.target;
    // Calling unbind twice throws before any field changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so its code must not touch them after
    // onDestroyView.
    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.edtQucikLoginPhone = null;
    target.edtQuickLoginCode = null;
    target.txvQuickLoginCode = null;
    target.btnQuickLogin = null;
    target.viewStatusBar = null;
    target.relTheIncHead = null;

    // Listeners are removed through the views saved here, since the fragment's own references are
    // already null.
    viewImvHeadLeft.setOnClickListener(null);
    viewImvHeadLeft = null;
    viewTxvHeadLeftTitle.setOnClickListener(null);
    viewTxvHeadLeftTitle = null;
    viewTxvQuickLoginCode.setOnClickListener(null);
    viewTxvQuickLoginCode = null;
    viewBtnQuickLogin.setOnClickListener(null);
    viewBtnQuickLogin = null;
  }
}
