/*
 * Connects a ScreenStationDialogFragment to its inflated layout. The constructor finds each of the
 * nine option, distance, reset and confirm views, casts it to TextView, and stores it in the
 * matching fragment field. Each view also gets a debounced listener that forwards to the
 * fragment's onClick. Every view is kept here as well, so unbind can later null the fragment's
 * fields and remove each listener. unbind may run only once per binding.
 */
package administrator.peak.com.hailvcharge.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class ScreenStationDialogFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as cleared.
   */
  private ScreenStationDialogFragment target;

  /**
   * Private handles to the clickable views. Apart from the constructor that sets them, only unbind
   * reads them, to detach listeners.
   */
  private View nationalStandardNewView;

  private View nationalStandardOldView;

  private View quickChargeView;

  private View slowChargeView;

  private View publicPileView;

  private View privatePileView;

  private View distanceLatelyView;

  private View resetView;

  private View confirmView;

  /**
   * Any missing id, or any view that is not a TextView, throws at once. The description string
   * names the fragment field and method in the error message.
   */
  @UiThread
  public ScreenStationDialogFragment_ViewBinding(final ScreenStationDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txv_station_national_standard_new, "field 'txvStationNationalStandardNew' and method 'onClick'");
    target.txvStationNationalStandardNew = Utils.castView(view, R.id.txv_station_national_standard_new, "field 'txvStationNationalStandardNew'", TextView.class);
    nationalStandardNewView = view;
    // Each listener captures the final target parameter and passes the view to onClick, which
    // switches on its id. The debouncing base class drops further clicks until the re-enable it
    // posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_station_national_standard_old, "field 'txvStationNationalStandardOld' and method 'onClick'");
    target.txvStationNationalStandardOld = Utils.castView(view, R.id.txv_station_national_standard_old, "field 'txvStationNationalStandardOld'", TextView.class);
    nationalStandardOldView = view;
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
    // The distance toggle gets its own listener here, and in onClick it only flips its selected
    // flag.
    view = Utils.findRequiredView(source, R.id.txv_station_distance_lately, "field 'txvStationDistanceLately' and method 'onClick'");
    target.txvStationDistanceLately = Utils.castView(view, R.id.txv_station_distance_lately, "field 'txvStationDistanceLately'", TextView.class);
    distanceLatelyView = view;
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
  }

  /**
   * Throws IllegalStateException on a second call, because target was nulled on the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    ScreenStationDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled first, so any fragment code running afterwards sees null
    // views.
    target.txvStationNationalStandardNew = null;
    target.txvStationNationalStandardOld = null;
    target.txvPileScreenQuickCharge = null;
    target.txvPileScreenSlowCharge = null;
    target.txvPileScreenPublicPile = null;
    target.txvPileScreenPrivatePile = null;
    target.txvStationDistanceLately = null;
    target.txvPileScreenReset = null;
    target.txvPileScreenConfirm = null;

    // Clearing each listener drops the reference from the view to the fragment held by the
    // anonymous listener, then the local handle is released.
    nationalStandardNewView.setOnClickListener(null);
    nationalStandardNewView = null;
    nationalStandardOldView.setOnClickListener(null);
    nationalStandardOldView = null;
    quickChargeView.setOnClickListener(null);
    quickChargeView = null;
    slowChargeView.setOnClickListener(null);
    slowChargeView = null;
    publicPileView.setOnClickListener(null);
    publicPileView = null;
    privatePileView.setOnClickListener(null);
    privatePileView = null;
    distanceLatelyView.setOnClickListener(null);
    distanceLatelyView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
