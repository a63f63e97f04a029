/*
 * Connects the views of the first retrieve-password step's layout to the fields of
 * RetrievePasswordFirstStepFragment and sends clicks on four of them to its onClick. The
 * constructor looks up each view by id in source and casts it to the field's type. For each
 * clickable view it also keeps the view in a private field and attaches a debouncing listener.
 * unbind reverses this once: it clears the fragment's fields and detaches the listeners, and any
 * later call throws.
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

public class RetrievePasswordFirstStepFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a
   * repeated unbind call is detected.
   */
  private RetrievePasswordFirstStepFragment target;

  /**
   * These four View fields hold the clickable views, so unbind can detach their listeners after it
   * has already nulled the fragment's matching fields.
   */
  private View viewTxvHeadLeftTitle;

  private View viewTxvRetrievePasswordCode;

  private View viewImvHeadLeft;

  private View viewBtnRetrievePasswordStep;

  @UiThread
  public RetrievePasswordFirstStepFragment_ViewBinding(
      final RetrievePasswordFirstStepFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that includes this description when the id is not in
    // source, so a layout without this view fails here, during binding.
    view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
    // castView checks that the found view is a TextView and fails with the field description if it
    // is not, so the field's type and the layout have to agree.
    target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    viewTxvHeadLeftTitle = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a fast double tap calls target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two edit fields are only read by the fragment, so no listener is attached and no view is
    // kept for unbind.
    target.edtRetrievePasswordPhone = Utils.findRequiredViewAsType(source, R.id.edt_retrieve_password_phone, "field 'edtRetrievePasswordPhone'", ClearEditText.class);
    target.edtRetrievePasswordCode = Utils.findRequiredViewAsType(source, R.id.edt_retrieve_password_code, "field 'edtRetrievePasswordCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.txv_retrieve_password_code, "field 'txvRetrievePasswordCode' and method 'onClick'");
    target.txvRetrievePasswordCode = Utils.castView(view, R.id.txv_retrieve_password_code, "field 'txvRetrievePasswordCode'", TextView.class);
    viewTxvRetrievePasswordCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    viewImvHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // viewStatusBar is declared as a plain View, so no cast is needed.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_retrieve_password_step, "field 'btnRetrievePasswordStep' and method 'onClick'");
    target.btnRetrievePasswordStep = Utils.castView(view, R.id.btn_retrieve_password_step, "field 'btnRetrievePasswordStep'", Button.class);
    viewBtnRetrievePasswordStep = view;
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
    // The target is copied to a local and the field is nulled before the fragment's fields are
    // cleared. A second call then hits the null check above instead of clearing the fields again.
    RetrievePasswordFirstStepFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvHeadLeftTitle = null;
    target.edtRetrievePasswordPhone = null;
    target.edtRetrievePasswordCode = null;
    target.txvRetrievePasswordCode = null;
    target.imvHeadLeft = null;
    target.viewStatusBar = null;
    target.relTheIncHead = null;
    target.btnRetrievePasswordStep = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable after unbind.
    viewTxvHeadLeftTitle.setOnClickListener(null);
    viewTxvHeadLeftTitle = null;
    viewTxvRetrievePasswordCode.setOnClickListener(null);
    viewTxvRetrievePasswordCode = null;
    viewImvHeadLeft.setOnClickListener(null);
    viewImvHeadLeft = null;
    viewBtnRetrievePasswordStep.setOnClickListener(null);
    viewBtnRetrievePasswordStep = null;
  }
}
