/*
 * Binds the views of the charge terminal detail screen to the fields of a
 * ChargeTerminalDetailsFragment and routes clicks on five of them to the fragment's onClick. The
 * constructor looks up every view by id in the given source view, and unbind later clears every
 * field and listener it set. The five clickable views are also kept in fields of this class, so
 * unbind can detach their listeners after it has already nulled the fragment's fields.
 * Construction and unbind must run on the main thread, and unbind may run only once per instance.
 */
package administrator.peak.com.hailvcharge.frg.details.device;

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

public class ChargeTerminalDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private ChargeTerminalDetailsFragment target;

  /**
   * Kept only so unbind can remove this view's click listener once the fragment's field is gone.
   */
  private View btnChargeView;

  private View imvHeadLeftView;

  private View txvHeadLeftTitleView;

  private View relUnitPriceView;

  private View imvHeadRightView;

  /**
   * Each required lookup throws IllegalStateException if the id is missing from source or the view
   * has another type, with the quoted field text in the message, so a layout change that drops or
   * retypes one of these ids fails here at bind time rather than later.
   */
  @UiThread
  public ChargeTerminalDetailsFragment_ViewBinding(final ChargeTerminalDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.txvChargeTerminalNo = Utils.findRequiredViewAsType(source, R.id.txv_charge_terminal_no, "field 'txvChargeTerminalNo'", TextView.class);
    target.txvChargeTerminalType = Utils.findRequiredViewAsType(source, R.id.txv_charge_terminal_type, "field 'txvChargeTerminalType'", TextView.class);
    target.txvChargeTerminalInterface = Utils.findRequiredViewAsType(source, R.id.txv_charge_terminal_interface, "field 'txvChargeTerminalInterface'", TextView.class);
    target.txvChargeTerminalState = Utils.findRequiredViewAsType(source, R.id.txv_charge_terminal_state, "field 'txvChargeTerminalState'", TextView.class);
    target.txvChargeTimeInterval = Utils.findRequiredViewAsType(source, R.id.txv_charge_time_interval, "field 'txvChargeTimeInterval'", TextView.class);
    target.txvChargeElectricityFees = Utils.findRequiredViewAsType(source, R.id.txv_charge_electricity_fees, "field 'txvChargeElectricityFees'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_charge, "field 'btnCharge' and method 'onClick'");
    target.btnCharge = Utils.castView(view, R.id.btn_charge, "field 'btnCharge'", Button.class);
    btnChargeView = view;
    // The debouncing listener drops a click that arrives before clicks are re-enabled after an
    // earlier one, so a fast double tap calls onClick once; all five clickable views share the
    // fragment's single onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.TxvChargeTerminalBalance = Utils.findRequiredViewAsType(source, R.id.txv_charge_terminal_balance, "field 'TxvChargeTerminalBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    imvHeadLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
    target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    txvHeadLeftTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_charge_unit_price_detail, "field 'relChargeUnitPriceDetail' and method 'onClick'");
    target.relChargeUnitPriceDetail = Utils.castView(view, R.id.rel_charge_unit_price_detail, "field 'relChargeUnitPriceDetail'", RelativeLayout.class);
    relUnitPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_head_right, "field 'imvHeadRight' and method 'onClick'");
    target.imvHeadRight = Utils.castView(view, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
    imvHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
    target.txvHeadRight = Utils.findRequiredViewAsType(source, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
    target.imvHeadRightTwo = Utils.findRequiredViewAsType(source, R.id.imv_head_right_two, "field 'imvHeadRightTwo'", ImageView.class);
    target.txvChargeTerminalSerialNumber = Utils.findRequiredViewAsType(source, R.id.txv_charge_terminal_serial_number, "field 'txvChargeTerminalSerialNumber'", TextView.class);
    // Bound as a plain View, with no type check.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    // The field name mTvGun does not follow its id; the id txv_charge_terminal_serial_gunnumber is
    // what ties it to the layout.
    target.mTvGun = Utils.findRequiredViewAsType(source, R.id.txv_charge_terminal_serial_gunnumber, "field 'mTvGun'", TextView.class);
    target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before any other work makes a repeated
    // unbind throw at the check below instead of touching fields that were already nulled.
    ChargeTerminalDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvChargeTerminalNo = null;
    target.txvChargeTerminalType = null;
    target.txvChargeTerminalInterface = null;
    target.txvChargeTerminalState = null;
    target.txvChargeTimeInterval = null;
    target.txvChargeElectricityFees = null;
    target.btnCharge = null;
    target.TxvChargeTerminalBalance = null;
    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.relChargeUnitPriceDetail = null;
    target.imvHeadRight = null;
    target.txvHeadTitle = null;
    target.txvHeadRight = null;
    target.imvHeadRightTwo = null;
    target.txvChargeTerminalSerialNumber = null;
    target.viewStatusBar = null;
    target.mTvGun = null;
    target.relTheIncHead = null;

    // Removing the listeners drops the anonymous listeners, which hold the fragment, from views
    // that may outlive it.
    btnChargeView.setOnClickListener(null);
    btnChargeView = null;
    imvHeadLeftView.setOnClickListener(null);
    imvHeadLeftView = null;
    txvHeadLeftTitleView.setOnClickListener(null);
    txvHeadLeftTitleView = null;
    relUnitPriceView.setOnClickListener(null);
    relUnitPriceView = null;
    imvHeadRightView.setOnClickListener(null);
    imvHeadRightView = null;
  }
}
