/*
 * Binds the charge-station row holder's ten view fields to views found by id in the row layout. It
 * also hooks the navigation text and the details layout to the holder's onClick through
 * ButterKnife's debouncing listener. The constructor does every lookup at once and fails if a
 * required view is missing or has the wrong type. unbind reverses this by nulling every field and
 * detaching both listeners, and it may be called only once.
 */
package administrator.peak.com.hailvcharge.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class CommonStationAdapter$ChargeStationAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value afterwards marks the bindings as cleared.
   */
  private CommonStationAdapter.ChargeStationAdapterViewHolder target;

  /**
   * Kept only so unbind can remove the click listener set on the navigation text.
   */
  private View navigationView;

  /**
   * Kept for the same reason as navigationView, for the details layout.
   */
  private View detailsView;

  @UiThread
  public CommonStationAdapter$ChargeStationAdapterViewHolder_ViewBinding(
      final CommonStationAdapter.ChargeStationAdapterViewHolder target, View source) {
    this.target = target;

    View view;
    target.imvListStationPicture = Utils.findRequiredViewAsType(source, R.id.imv_list_station_picture, "field 'imvListStationPicture'", ImageView.class);
    target.txvListStationPictureTotal = Utils.findRequiredViewAsType(source, R.id.txv_list_station_picture_total, "field 'txvListStationPictureTotal'", TextView.class);
    target.txvListStationName = Utils.findRequiredViewAsType(source, R.id.txv_list_station_name, "field 'txvListStationName'", TextView.class);
    target.txvListStationDistance = Utils.findRequiredViewAsType(source, R.id.txv_list_station_distance, "field 'txvListStationDistance'", TextView.class);
    target.txvListStationType = Utils.findRequiredViewAsType(source, R.id.txv_list_station_type, "field 'txvListStationType'", TextView.class);
    target.txvTxvListStationQuick = Utils.findRequiredViewAsType(source, R.id.txv_txv_list_station_quick, "field 'txvTxvListStationQuick'", TextView.class);
    target.txvListStationSlow = Utils.findRequiredViewAsType(source, R.id.txv_list_station_slow, "field 'txvListStationSlow'", TextView.class);
    // Looked up as a plain View first because the same view is both stored as a field and given a
    // click listener; the message names both uses for the error thrown if the view is absent.
    view = Utils.findRequiredView(source, R.id.txv_list_station_navigation, "field 'txvListStationNavigation' and method 'onClick'");
    target.txvListStationNavigation = Utils.castView(view, R.id.txv_list_station_navigation, "field 'txvListStationNavigation'", TextView.class);
    navigationView = view;
    // The debouncing listener drops clicks that arrive too quickly one after another, so only the
    // first reaches the holder's onClick, which then branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_charge_station_details, "field 'relChargeStationDetails' and method 'onClick'");
    target.relChargeStationDetails = Utils.castView(view, R.id.rel_charge_station_details, "field 'relChargeStationDetails'", RelativeLayout.class);
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imvListStationChecked = Utils.findRequiredViewAsType(source, R.id.imv_list_station_checked, "field 'imvListStationChecked'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonStationAdapter.ChargeStationAdapterViewHolder target = this.target;
    // A second call to unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvListStationPicture = null;
    target.txvListStationPictureTotal = null;
    target.txvListStationName = null;
    target.txvListStationDistance = null;
    target.txvListStationType = null;
    target.txvTxvListStationQuick = null;
    target.txvListStationSlow = null;
    target.txvListStationNavigation = null;
    target.relChargeStationDetails = null;
    target.imvListStationChecked = null;

    // Listeners are removed so the views no longer reference the holder through their click
    // callbacks.
    navigationView.setOnClickListener(null);
    navigationView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;
  }
}
