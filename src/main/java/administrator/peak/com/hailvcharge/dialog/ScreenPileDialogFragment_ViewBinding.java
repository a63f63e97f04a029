/*
 * Connects a ScreenPileDialogFragment to its inflated layout. The constructor looks up each
 * required child view in source, casts it, and stores it in the fragment's field. For twelve of
 * those views it also attaches a click listener that forwards to the fragment's onClick. Each
 * clickable view is kept in a private field here so that unbind can later detach its listener. The
 * constructor needs the already inflated layout as source, and unbind may run only once, after
 * which all the fragment's bound fields are null.
 */
package administrator.peak.com.hailvcharge.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

/**
 * Holds the fragment and the clickable views between binding and unbind. A null target means the
 * binding has already been cleared.
 */
public class ScreenPileDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind, so a second unbind call finds null
   * and throws.
   */
  private ScreenPileDialogFragment target;

  /**
   * Each of these private fields keeps one clickable child so unbind can remove the listener that
   * captures the fragment. Apart from the constructor that sets them, only unbind reads them.
   */
  private View nationalStandardOldView;

  private View nationalStandardNewView;

  private View quickChargeView;

  private View slowChargeView;

  private View freeView;

  private View chargingView;

  private View offLineView;

  private View faultView;

  private View publicPileView;

  private View privatePileView;

  private View resetView;

  private View confirmView;

  /**
   * Fails fast on a bad layout. findRequiredView throws if an id is absent from source, and
   * castView throws if the view is not a TextView. In both cases the quoted description string
   * names the fragment field and method in the error message. Each block is independent and reuses
   * the local view variable, so their order does not matter.
   */
  @UiThread
  public ScreenPileDialogFragment_ViewBinding(final ScreenPileDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txv_pile_screen_national_standard_old, "field 'txvPileScreenNationalStandardOld' and method 'onClick'");
    target.txvPileScreenNationalStandardOld = Utils.castView(view, R.id.txv_pile_screen_national_standard_old, "field 'txvPileScreenNationalStandardOld'", TextView.class);
    nationalStandardOldView = view;
    // DebouncingOnClickListener drops further clicks until the re-enable it posts to the main
    // thread has run, then calls doClick. Every listener here hands the view to the same
    // target.onClick, so that method must tell the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_pile_screen_national_standard_new, "field 'txvPileScreenNationalStandardNew' and method 'onClick'");
    target.txvPileScreenNationalStandardNew = Utils.castView(view, R.id.txv_pile_screen_national_standard_new, "field 'txvPileScreenNationalStandardNew'", TextView.class);
    nationalStandardNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_pile_screen_quick_charge, "field 'txvPileScreenQuickCharge' and method 'onClick'");
    target.txvPileScreenQuickCharge = Utils.castView(view, R.id.txv_pile_screen_quick_charge, "field 'txvPileScreenQuickCharge'", TextView.class);
    quickChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_pile_screen_slow_charge, "field 'txvPileScreenSlowCharge' and method 'onClick'");
    target.txvPileScreenSlowCharge = Utils.castView(view, R.id.txv_pile_screen_slow_charge, "field 'txvPileScreenSlowCharge'", TextView.class);
    slowChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_pile_screen_free, "field 'txvPileScreenFree' and method 'onClick'");
    target.txvPileScreenFree = Utils.castView(view, R.id.txv_pile_screen_free, "field 'txvPileScreenFree'", TextView.class);
    freeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_pile_screen_charging, "field 'txvPileScreenCharging' and method 'onClick'");
    target.txvPileScreenCharging = Utils.castView(view, R.id.txv_pile_screen_charging, "field 'txvPileScreenCharging'", TextView.class);
    chargingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view uses a txv_device_ id rather than the txv_pile_screen_ prefix of its neighbours.
    // The layout must declare exactly this id, or findRequiredView throws.
    view = Utils.findRequiredView(source, R.id.txv_device_screen_off_line, "field 'txvDeviceScreenOffLine' and method 'onClick'");
    target.txvDeviceScreenOffLine = Utils.castView(view, R.id.txv_device_screen_off_line, "field 'txvDeviceScreenOffLine'", TextView.class);
    offLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_pile_screen_fault, "field 'txvPileScreenFault' and method 'onClick'");
    target.txvPileScreenFault = Utils.castView(view, R.id.txv_pile_screen_fault, "field 'txvPileScreenFault'", TextView.class);
    faultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_pile_screen_public_pile, "field 'txvPileScreenPublicPile' and method 'onClick'");
    target.txvPileScreenPublicPile = Utils.castView(view, R.id.txv_pile_screen_public_pile, "field 'txvPileScreenPublicPile'", TextView.class);
    publicPileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_pile_screen_private_pile, "field 'txvPileScreenPrivatePile' and method 'onClick'");
    target.txvPileScreenPrivatePile = Utils.castView(view, R.id.txv_pile_screen_private_pile, "field 'txvPileScreenPrivatePile'", TextView.class);
    privatePileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_pile_screen_reset, "field 'txvPileScreenReset' and method 'onClick'");
    target.txvPileScreenReset = Utils.castView(view, R.id.txv_pile_screen_reset, "field 'txvPileScreenReset'", TextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_pile_screen_confirm, "field 'txvPileScreenConfirm' and method 'onClick'");
    target.txvPileScreenConfirm = Utils.castView(view, R.id.txv_pile_screen_confirm, "field 'txvPileScreenConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit container and the pile-number input are bound without listeners. unbind therefore
    // only nulls them, and this class keeps no extra reference to them.
    target.relChargePileScreenSubmit = Utils.findRequiredViewAsType(source, R.id.rel_charge_pile_screen_submit, "field 'relChargePileScreenSubmit'", RelativeLayout.class);
    target.edtPileScreenPileNum = Utils.findRequiredViewAsType(source, R.id.edt_pile_screen_pile_num, "field 'edtPileScreenPileNum'", EditText.class);
  }

  /**
   * Clears the fragment's bound fields first, then removes each listener and drops the local view
   * references. After it returns, nothing in the fragment may read those fields until a new
   * binding is made. A second call throws IllegalStateException because target was already set to
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ScreenPileDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as cleared; the local copy of target is used for the rest of the work.
    this.target = null;

    target.txvPileScreenNationalStandardOld = null;
    target.txvPileScreenNationalStandardNew = null;
    target.txvPileScreenQuickCharge = null;
    target.txvPileScreenSlowCharge = null;
    target.txvPileScreenFree = null;
    target.txvPileScreenCharging = null;
    target.txvDeviceScreenOffLine = null;
    target.txvPileScreenFault = null;
    target.txvPileScreenPublicPile = null;
    target.txvPileScreenPrivatePile = null;
    target.txvPileScreenReset = null;
    target.txvPileScreenConfirm = null;
    target.relChargePileScreenSubmit = null;
    target.edtPileScreenPileNum = null;

    // Removing each listener breaks the reference from the view to the fragment that the anonymous
    // listener captured. A view that outlives the fragment then no longer keeps it reachable.
    nationalStandardOldView.setOnClickListener(null);
    nationalStandardOldView = null;
    nationalStandardNewView.setOnClickListener(null);
    nationalStandardNewView = null;
    quickChargeView.setOnClickListener(null);
    quickChargeView = null;
    slowChargeView.setOnClickListener(null);
    slowChargeView = null;
    freeView.setOnClickListener(null);
    freeView = null;
    chargingView.setOnClickListener(null);
    chargingView = null;
    offLineView.setOnClickListener(null);
    offLineView = null;
    faultView.setOnClickListener(null);
    faultView = null;
    publicPileView.setOnClickListener(null);
    publicPileView = null;
    privatePileView.setOnClickListener(null);
    privatePileView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
