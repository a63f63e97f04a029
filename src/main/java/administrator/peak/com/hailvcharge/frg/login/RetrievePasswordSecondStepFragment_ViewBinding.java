/*
 * Connects the views of the second retrieve-password step's layout to the fields of
 * RetrievePasswordSecondStepFragment and sends clicks on the back icon, the header title and the
 * submit button to its onClick. The constructor finds each view by id in source and casts it to
 * the field's type, and keeps each clickable view so its listener can be removed later. unbind
 * must be called at most once: it clears the fragment's fields and detaches the three listeners,
 * and any second call throws IllegalStateException.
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

public class RetrievePasswordSecondStepFragment_ViewBinding implements Unbinder {
  /**
   * Kept non-null until unbind; the null check in unbind uses it to reject a repeated call.
   */
  private RetrievePasswordSecondStepFragment target;

  /**
   * These three fields hold the clickable views, so their listeners can be removed after the
   * fragment's own fields have been nulled.
   */
  private View viewTxvHeadLeftTitle;

  private View viewImvHeadLeft;

  private View viewBtnRetrieveSubmitLogin;

  @UiThread
  public RetrievePasswordSecondStepFragment_ViewBinding(
      final RetrievePasswordSecondStepFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error naming this field and method when the id is not in source. A
    // layout that lacks the title view therefore fails while binding, not later in onClick.
    view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
    target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    viewTxvHeadLeftTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two password fields get no listener; the fragment only reads their text on submit.
    target.edtRetrieveNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_retrieve_new_password, "field 'edtRetrieveNewPassword'", ClearEditText.class);
    target.edtRetrieveConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_retrieve_confirm_password, "field 'edtRetrieveConfirmPassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    viewImvHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // viewStatusBar is a plain View, so it is found without a cast.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_retrieve_submit_login, "field 'btnRetrieveSubmitLogin' and method 'onClick'");
    target.btnRetrieveSubmitLogin = Utils.castView(view, R.id.btn_retrieve_submit_login, "field 'btnRetrieveSubmitLogin'", Button.class);
    viewBtnRetrieveSubmitLogin = view;
    // The debouncing listener keeps a fast double tap on submit from calling onClick twice.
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
    // The target is taken into a local and the field nulled before any field is cleared, so a
    // second call throws here instead of clearing again.
    RetrievePasswordSecondStepFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvHeadLeftTitle = null;
    target.edtRetrieveNewPassword = null;
    target.edtRetrieveConfirmPassword = null;
    target.imvHeadLeft = null;
    target.viewStatusBar = null;
    target.relTheIncHead = null;
    target.btnRetrieveSubmitLogin = null;

    // Each captured-target listener is removed before its reference is dropped, so none of these
    // views still calls into the fragment after unbind.
    viewTxvHeadLeftTitle.setOnClickListener(null);
    viewTxvHeadLeftTitle = null;
    viewImvHeadLeft.setOnClickListener(null);
    viewImvHeadLeft = null;
    viewBtnRetrieveSubmitLogin.setOnClickListener(null);
    viewBtnRetrieveSubmitLogin = null;
  }
}
