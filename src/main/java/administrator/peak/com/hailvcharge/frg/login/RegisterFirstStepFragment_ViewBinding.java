/*
 * Connects RegisterFirstStepFragment to its inflated layout and later disconnects it. The
 * constructor looks up nine required views in source, casts them and stores them in the fragment's
 * fields. For the five clickable ones it also installs a debouncing listener that forwards to the
 * fragment's onClick, and it keeps each raw view in a private field. unbind reverses this: it
 * clears the fragment fields, then detaches the listeners from the kept views, and it may run only
 * once per binding.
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

public class RegisterFirstStepFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private RegisterFirstStepFragment target;

  /**
   * The raw clickable views are held here, apart from the fragment's fields, so unbind can still
   * remove their listeners after it has nulled those fields.
   */
  private View viewImvHeadLeft;

  private View viewTxvHeadLeftTitle;

  private View viewTxvRegisterCode;

  private View viewTxvChargeAgreement;

  private View viewBtnStep;

  @UiThread
  public RegisterFirstStepFragment_ViewBinding(final RegisterFirstStepFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method that needed the view, for the error message.
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    viewImvHeadLeft = view;
    // Every click on the five clickable views goes to the same target.onClick, which must tell
    // them apart by view id; the debouncing base drops rapid repeat clicks.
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
    // The two edit fields are found and cast in one call and get no listener, so no raw view is
    // kept for them.
    target.edtRegisterPhone = Utils.findRequiredViewAsType(source, R.id.edt_register_phone, "field 'edtRegisterPhone'", ClearEditText.class);
    target.edtRegisterCode = Utils.findRequiredViewAsType(source, R.id.edt_register_code, "field 'edtRegisterCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.txv_register_code, "field 'txvRegisterCode' and method 'onClick'");
    target.txvRegisterCode = Utils.castView(view, R.id.txv_register_code, "field 'txvRegisterCode'", TextView.class);
    viewTxvRegisterCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_charge_agreement, "field 'txvChargeAgreement' and method 'onClick'");
    target.txvChargeAgreement = Utils.castView(view, R.id.txv_charge_agreement, "field 'txvChargeAgreement'", TextView.class);
    viewTxvChargeAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_step, "field 'btnStep' and method 'onClick'");
    target.btnStep = Utils.castView(view, R.id.btn_step, "field 'btnStep'", Button.class);
    viewBtnStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The status bar view is stored as a plain View, so no cast is needed.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFirstStepFragment target = this.target;
    // A second unbind on the same binding fails here instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.edtRegisterPhone = null;
    target.edtRegisterCode = null;
    target.txvRegisterCode = null;
    target.txvChargeAgreement = null;
    target.btnStep = null;
    target.viewStatusBar = null;
    target.relTheIncHead = null;

    viewImvHeadLeft.setOnClickListener(null);
    viewImvHeadLeft = null;
    viewTxvHeadLeftTitle.setOnClickListener(null);
    viewTxvHeadLeftTitle = null;
    viewTxvRegisterCode.setOnClickListener(null);
    viewTxvRegisterCode = null;
    viewTxvChargeAgreement.setOnClickListener(null);
    viewTxvChargeAgreement = null;
    viewBtnStep.setOnClickListener(null);
    viewBtnStep = null;
  }
}
