/*
 * Connects StationListFragment to its layout for ButterKnife. The constructor finds each required
 * view in the given root and stores it in the fragment's field. It also routes two text views to
 * the fragment's onClick through debouncing listeners. unbind clears those fields and click
 * listeners, and it can run only once per binding.
 */
package administrator.peak.com.hailvcharge.frg;

import administrator.peak.com.hailvcharge.module.controls.ClearAutoCompleteTextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class StationListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null afterwards marks the binding as cleared.
   */
  private StationListFragment target;

  /**
   * Kept so unbind can remove its click listener.
   */
  private View viewStationListMap;

  private View viewStationListNearFuture;

  @UiThread
  public StationListFragment_ViewBinding(final StationListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in the message.
    target.lilStationListScreen = Utils.findRequiredViewAsType(source, R.id.lil_station_list_screen, "field 'lilStationListScreen'", LinearLayout.class);
    target.recyclerViewStationList = Utils.findRequiredViewAsType(source, R.id.recycler_view_station_list, "field 'recyclerViewStationList'", RecyclerView.class);
    target.swipeRefreshStationList = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_station_list, "field 'swipeRefreshStationList'", SwipeRefreshLayout.class);
    target.lilStationListSearch = Utils.findRequiredViewAsType(source, R.id.lil_station_list_search, "field 'lilStationListSearch'", LinearLayout.class);
    target.edtAutoView = Utils.findRequiredViewAsType(source, R.id.edt_auto_view, "field 'edtAutoView'", ClearAutoCompleteTextView.class);
    target.spinnerChargeDeviceSpeed = Utils.findRequiredViewAsType(source, R.id.spinner_charge_device_speed, "field 'spinnerChargeDeviceSpeed'", Spinner.class);
    target.spinnerChargeDeviceInterface = Utils.findRequiredViewAsType(source, R.id.spinner_charge_device_interface, "field 'spinnerChargeDeviceInterface'", Spinner.class);
    target.spinnerChargeDeviceOwner = Utils.findRequiredViewAsType(source, R.id.spinner_charge_device_owner, "field 'spinnerChargeDeviceOwner'", Spinner.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txv_station_list_map, "method 'onClick'");
    viewStationListMap = view;
    // Debouncing drops taps that arrive right after an accepted one, so quick double taps don't
    // open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_station_list_near_future, "method 'onClick'");
    viewStationListNearFuture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StationListFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lilStationListScreen = null;
    target.recyclerViewStationList = null;
    target.swipeRefreshStationList = null;
    target.lilStationListSearch = null;
    target.edtAutoView = null;
    target.spinnerChargeDeviceSpeed = null;
    target.spinnerChargeDeviceInterface = null;
    target.spinnerChargeDeviceOwner = null;
    target.viewStatusBar = null;
    target.relHead = null;

    // Removing click listeners leaves the views with no reference back to the fragment.
    viewStationListMap.setOnClickListener(null);
    viewStationListMap = null;
    viewStationListNearFuture.setOnClickListener(null);
    viewStationListNearFuture = null;
  }
}
