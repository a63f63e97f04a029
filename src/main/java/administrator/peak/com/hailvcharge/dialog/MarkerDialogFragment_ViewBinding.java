/*
 * Binds a MarkerDialogFragment to its inflated layout. The constructor resolves the picture, six
 * information labels and three clickable labels by id into the fragment and routes all three
 * clicks to its onClick. unbind clears all ten fields and the three listeners, and may be called
 * only once per binding.
 */
package administrator.peak.com.hailvcharge.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class MarkerDialogFragment_ViewBinding implements Unbinder {
  private MarkerDialogFragment target;

  /**
   * These three fields hold the clickable views independently of the fragment's fields, so unbind
   * can detach their listeners after those fields are nulled.
   */
  private View viewTxvMarkerDialogDetails;

  private View viewTxvListStationNavigation;

  private View viewTxvMarkerDialogCancel;

  @UiThread
  public MarkerDialogFragment_ViewBinding(final MarkerDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // naming the quoted field in the message, so the layout must contain every id below.
    target.imvListStationPicture = Utils.findRequiredViewAsType(source, R.id.imv_list_station_picture, "field 'imvListStationPicture'", ImageView.class);
    target.txvListStationPictureTotal = Utils.findRequiredViewAsType(source, R.id.txv_list_station_picture_total, "field 'txvListStationPictureTotal'", TextView.class);
    target.txvListStationName = Utils.findRequiredViewAsType(source, R.id.txv_list_station_name, "field 'txvListStationName'", TextView.class);
    target.txvListStationDistance = Utils.findRequiredViewAsType(source, R.id.txv_list_station_distance, "field 'txvListStationDistance'", TextView.class);
    target.txvListStationType = Utils.findRequiredViewAsType(source, R.id.txv_list_station_type, "field 'txvListStationType'", TextView.class);
    target.txvTxvListStationQuick = Utils.findRequiredViewAsType(source, R.id.txv_txv_list_station_quick, "field 'txvTxvListStationQuick'", TextView.class);
    target.txvListStationSlow = Utils.findRequiredViewAsType(source, R.id.txv_list_station_slow, "field 'txvListStationSlow'", TextView.class);
    // The navigation label is found as a View and then cast to TextView for the field; the uncast
    // reference is the one that receives the click listener.
    view = Utils.findRequiredView(source, R.id.txv_list_station_navigation, "field 'txvListStationNavigation' and method 'onClick'");
    target.txvListStationNavigation = Utils.castView(view, R.id.txv_list_station_navigation, "field 'txvListStationNavigation'", TextView.class);
    viewTxvListStationNavigation = view;
    // Every click listener forwards to the same onClick, which branches on the view id. The
    // debouncing base ignores a click that quickly follows another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_marker_dialog_details, "field 'txvMarkerDialogDetails' and method 'onClick'");
    target.txvMarkerDialogDetails = Utils.castView(view, R.id.txv_marker_dialog_details, "field 'txvMarkerDialogDetails'", TextView.class);
    viewTxvMarkerDialogDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_marker_dialog_cancel, "field 'txvMarkerDialogCancel' and method 'onClick'");
    target.txvMarkerDialogCancel = Utils.castView(view, R.id.txv_marker_dialog_cancel, "field 'txvMarkerDialogCancel'", TextView.class);
    viewTxvMarkerDialogCancel = view;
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
    MarkerDialogFragment target = this.target;
    // A repeated unbind throws instead of failing on the view references that have already been
    // nulled.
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
    target.txvMarkerDialogDetails = null;
    target.txvMarkerDialogCancel = null;

    // The anonymous listeners capture the fragment, so clearing them stops these views from
    // keeping a reference to it.
    viewTxvListStationNavigation.setOnClickListener(null);
    viewTxvListStationNavigation = null;
    viewTxvMarkerDialogDetails.setOnClickListener(null);
    viewTxvMarkerDialogDetails = null;
    viewTxvMarkerDialogCancel.setOnClickListener(null);
    viewTxvMarkerDialogCancel = null;
  }
}
