/*
 * Looks up each required child view in a charging-details layout, casts it to the expected widget
 * type and stores it in a field of the given ChargingDetailsFragment, then undoes all of it on
 * unbind. Three of the views, the head title text, the end-charge button and the head image, also
 * get debounced click listeners that all forward to the fragment's single onClick method, so that
 * method must tell them apart by view id. The constructor must run before the fragment touches
 * these fields, and unbind may run only once after it.
 */
package administrator.peak.com.hailvcharge.frg.details.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class ChargingDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only while bound; a null value marks the bindings as already cleared, which
   * unbind checks.
   */
  private ChargingDetailsFragment target;

  /**
   * Kept so unbind can detach the click listener set on this view; views that get no listener need
   * no such reference.
   */
  private View headLeftTitleView;

  private View endChargeView;

  private View headLeftView;

  /**
   * Each lookup goes through Utils.findRequiredView or findRequiredViewAsType, which throw an
   * IllegalStateException naming the field when the id is absent from source. A layout missing any
   * of these ids therefore fails here rather than later with a null field.
   */
  @UiThread
  public ChargingDetailsFragment_ViewBinding(final ChargingDetailsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
    target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    headLeftTitleView = view;
    // DebouncingOnClickListener blocks a second debounced click that arrives before the first has
    // been handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end_charge, "field 'btnEndCharge' and method 'onClick'");
    target.btnEndCharge = Utils.castView(view, R.id.btn_end_charge, "field 'btnEndCharge'", Button.class);
    endChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    headLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are only stored, with no listener, so unbind just nulls them.
    target.viewStubChargingDetailAlternatingCurrent = Utils.findRequiredViewAsType(source, R.id.view_stub_charging_detail_alternating_current, "field 'viewStubChargingDetailAlternatingCurrent'", ViewStub.class);
    target.viewStubChargingDetailDirectCurrent = Utils.findRequiredViewAsType(source, R.id.view_stub_charging_detail_direct_current, "field 'viewStubChargingDetailDirectCurrent'", ViewStub.class);
    target.txvChargingTotalCost = Utils.findRequiredViewAsType(source, R.id.txv_charging_total_cost, "field 'txvChargingTotalCost'", TextView.class);
    target.txvChargingChargedAmount = Utils.findRequiredViewAsType(source, R.id.txv_charging_charged_amount, "field 'txvChargingChargedAmount'", TextView.class);
    target.txvChargingElectricCurrent = Utils.findRequiredViewAsType(source, R.id.txv_charging_electric_current, "field 'txvChargingElectricCurrent'", TextView.class);
    target.txvChargingVoltage = Utils.findRequiredViewAsType(source, R.id.txv_charging_voltage, "field 'txvChargingVoltage'", TextView.class);
    target.txvChargingPower = Utils.findRequiredViewAsType(source, R.id.txv_charging_power, "field 'txvChargingPower'", TextView.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
    target.relRing = Utils.findRequiredViewAsType(source, R.id.rel_ring, "field 'relRing'", RelativeLayout.class);
    target.txvHint = Utils.findRequiredViewAsType(source, R.id.txv_hint, "field 'txvHint'", TextView.class);
    target.imvA = Utils.findRequiredViewAsType(source, R.id.imv_a, "field 'imvA'", ImageView.class);
    target.txvHint1 = Utils.findRequiredViewAsType(source, R.id.txv_hint_1, "field 'txvHint1'", TextView.class);
    target.imvB = Utils.findRequiredViewAsType(source, R.id.imv_b, "field 'imvB'", ImageView.class);
    target.txvHintC = Utils.findRequiredViewAsType(source, R.id.txv_hint_c, "field 'txvHintC'", TextView.class);
    target.imvC = Utils.findRequiredViewAsType(source, R.id.imv_c, "field 'imvC'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field and nulling it before the clears means a second call hits the null check
    // and throws instead of clearing twice.
    ChargingDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvHeadLeftTitle = null;
    target.btnEndCharge = null;
    target.imvHeadLeft = null;
    target.viewStubChargingDetailAlternatingCurrent = null;
    target.viewStubChargingDetailDirectCurrent = null;
    target.txvChargingTotalCost = null;
    target.txvChargingChargedAmount = null;
    target.txvChargingElectricCurrent = null;
    target.txvChargingVoltage = null;
    target.txvChargingPower = null;
    target.viewStatusBar = null;
    target.relTheIncHead = null;
    target.relRing = null;
    target.txvHint = null;
    target.imvA = null;
    target.txvHint1 = null;
    target.imvB = null;
    target.txvHintC = null;
    target.imvC = null;

    // Each anonymous listener holds the fragment as target, so leaving them set would keep the
    // fragment reachable through these views after unbind.
    headLeftTitleView.setOnClickListener(null);
    headLeftTitleView = null;
    endChargeView.setOnClickListener(null);
    endChargeView = null;
    headLeftView.setOnClickListener(null);
    headLeftView = null;
  }
}
