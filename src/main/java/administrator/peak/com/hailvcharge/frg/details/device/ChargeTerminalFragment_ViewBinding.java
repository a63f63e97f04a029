/*
 * Binds the sort tabs, filter button, list, refresh layout, tab row and filter label of a
 * ChargeTerminalFragment, and routes clicks on the three tabs and the filter button to the
 * fragment's onClick. The constructor looks up every view in source and sets the fields. Unbind
 * clears those fields and then the click listeners, which are kept here because the fragment's
 * fields are nulled first. Both run on the main thread, and a second unbind throws.
 */
package administrator.peak.com.hailvcharge.frg.details.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class ChargeTerminalFragment_ViewBinding implements Unbinder {
  private ChargeTerminalFragment target;

  private View freeFirstView;

  private View quickChargeView;

  private View slowChargeView;

  private View screenView;

  /**
   * Each required lookup throws IllegalStateException if the id is missing or the view has the
   * wrong type, naming the field in the message, so the layout and the field declarations must
   * stay in step.
   */
  @UiThread
  public ChargeTerminalFragment_ViewBinding(final ChargeTerminalFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txv_charge_terminal_free_first, "field 'txvChargeTerminalFreeFirst' and method 'onClick'");
    target.txvChargeTerminalFreeFirst = Utils.castView(view, R.id.txv_charge_terminal_free_first, "field 'txvChargeTerminalFreeFirst'", TextView.class);
    freeFirstView = view;
    // The debouncing listener ignores a click that comes before clicks are re-enabled after an
    // earlier one, so rapid taps across the tabs do not each re-sort the list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_charge_terminal_quick_charge_first, "field 'txvChargeTerminalQuickChargeFirst' and method 'onClick'");
    target.txvChargeTerminalQuickChargeFirst = Utils.castView(view, R.id.txv_charge_terminal_quick_charge_first, "field 'txvChargeTerminalQuickChargeFirst'", TextView.class);
    quickChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_charge_terminal_slow_charge_first, "field 'txvChargeTerminalSlowChargeFirst' and method 'onClick'");
    target.txvChargeTerminalSlowChargeFirst = Utils.castView(view, R.id.txv_charge_terminal_slow_charge_first, "field 'txvChargeTerminalSlowChargeFirst'", TextView.class);
    slowChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_charge_terminal_screen, "field 'relChargeTerminalScreen' and method 'onClick'");
    target.relChargeTerminalScreen = Utils.castView(view, R.id.rel_charge_terminal_screen, "field 'relChargeTerminalScreen'", RelativeLayout.class);
    screenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views get no listener here; the fragment attaches its own refresh and scroll
    // listeners to the list and the refresh layout.
    target.recyclerViewChargeTerminal = Utils.findRequiredViewAsType(source, R.id.recycler_view_charge_terminal, "field 'recyclerViewChargeTerminal'", RecyclerView.class);
    target.swipeRefreshChargeTerminal = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_charge_terminal, "field 'swipeRefreshChargeTerminal'", SwipeRefreshLayout.class);
    target.lilChargeTerminalTab = Utils.findRequiredViewAsType(source, R.id.lil_charge_terminal_tab, "field 'lilChargeTerminalTab'", LinearLayout.class);
    target.txvChargeTerminalScreen = Utils.findRequiredViewAsType(source, R.id.txv_charge_terminal_screen, "field 'txvChargeTerminalScreen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeTerminalFragment target = this.target;
    // A null target means unbind already ran, since it is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvChargeTerminalFreeFirst = null;
    target.txvChargeTerminalQuickChargeFirst = null;
    target.txvChargeTerminalSlowChargeFirst = null;
    target.relChargeTerminalScreen = null;
    target.recyclerViewChargeTerminal = null;
    target.swipeRefreshChargeTerminal = null;
    target.lilChargeTerminalTab = null;
    target.txvChargeTerminalScreen = null;

    // Listeners are removed because each one holds the fragment, and these views may outlive it:
    // the fragment keeps its root view across view recreation.
    freeFirstView.setOnClickListener(null);
    freeFirstView = null;
    quickChargeView.setOnClickListener(null);
    quickChargeView = null;
    slowChargeView.setOnClickListener(null);
    slowChargeView = null;
    screenView.setOnClickListener(null);
    screenView = null;
  }
}
