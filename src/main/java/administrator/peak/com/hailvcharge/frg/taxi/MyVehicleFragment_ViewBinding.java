/*
 * Connects the vehicle list layout to MyVehicleFragment: the constructor looks up each required
 * view and stores it in the fragment's fields, and unbind later clears them. Two views get click
 * listeners that forward to the fragment's onClick. Their View references are kept in this object
 * so unbind can detach those listeners. The constructor runs once per inflated view tree, and
 * unbind may run at most once after it.
 */
package administrator.peak.com.hailvcharge.frg.taxi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

/**
 * Binds MyVehicleFragment's fields and its two click targets (header right text and back icon).
 */
public class MyVehicleFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private MyVehicleFragment target;

  private View viewHeadRight;

  private View viewHeadLeft;

  @UiThread
  public MyVehicleFragment_ViewBinding(final MyVehicleFragment target, View source) {
    this.target = target;

    View view;
    target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_head_right, "field 'txvHeadRight' and method 'onClick'");
    target.txvHeadRight = Utils.castView(view, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
    viewHeadRight = view;
    // The debouncing listener lets only one of several quick clicks through to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerViewMyVehicle = Utils.findRequiredViewAsType(source, R.id.recycler_view_my_vehicle, "field 'recyclerViewMyVehicle'", RecyclerView.class);
    target.swipeRefreshMyVehicle = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_my_vehicle, "field 'swipeRefreshMyVehicle'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    viewHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVehicleFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvHeadLeftTitle = null;
    target.txvHeadRight = null;
    target.recyclerViewMyVehicle = null;
    target.swipeRefreshMyVehicle = null;
    target.imvHeadLeft = null;
    target.relTheIncHead = null;
    target.viewStatusBar = null;

    // Removing the listeners drops the views' references to the fragment held by the anonymous
    // listeners.
    viewHeadRight.setOnClickListener(null);
    viewHeadRight = null;
    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;
  }
}
