/*
 * Connects the set-password fragment to its layout: it looks up each annotated view, stores it in
 * the fragment's field, and sends clicks on the back icon, the title and the submit button to the
 * fragment's onClick. unbind clears the fields and detaches the three listeners. Because it nulls
 * its target, a second unbind throws.
 */
package administrator.peak.com.hailvcharge.frg;

import administrator.peak.com.hailvcharge.module.controls.ClearEditText;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

/**
 * 描    述：设置密码
 */
public class SetUpPasswordFragment_ViewBinding implements Unbinder {
  private SetUpPasswordFragment target;

  /**
   * These three references exist only so that unbind can remove the click listeners it attached.
   */
  private View viewHeadLeft;
  private View viewHeadLeftTitle;
  private View viewSubmit;

  @UiThread
  public SetUpPasswordFragment_ViewBinding(final SetUpPasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method if the id is absent from
    // the inflated layout, so a layout without this view fails at bind time.
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    viewHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
    target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    viewHeadLeftTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The two password fields are bound with a type check against ClearEditText, and a view of
    // another class fails here instead of in onClick.
    target.edtSetUpPasswordNew = Utils.findRequiredViewAsType(source, R.id.edt_set_up_password_new, "field 'edtSetUpPasswordNew'", ClearEditText.class);
    target.edtSetUpPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.edt_set_up_password_confirm, "field 'edtSetUpPasswordConfirm'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    // The debouncing listener ignores a quick second tap, so a rapid double press on submit runs
    // the validation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpPasswordFragment target = this.target;
    // A second unbind ends up here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.edtSetUpPasswordNew = null;
    target.edtSetUpPasswordConfirm = null;
    target.btnSubmit = null;
    target.viewStatusBar = null;

    // Removing the listeners breaks the link from each view back to the fragment through the
    // anonymous classes.
    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;
    viewHeadLeftTitle.setOnClickListener(null);
    viewHeadLeftTitle = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
