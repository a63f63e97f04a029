/*
 * Connects one ChargeStationAdapter row holder to the views inside its item layout, and detaches
 * them again. The constructor looks up each required view in the source view and stores it in the
 * holder's field. For the station picture, the navigation label and the details layout, it also
 * installs a debouncing click listener that forwards to the holder's onClick. unbind may run only
 * once: it clears the holder's fields first, then the listeners.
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

public class ChargeStationAdapter$ChargeStationAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; unbind sets this to null, which marks the bindings as cleared.
   */
  private ChargeStationAdapter.ChargeStationAdapterViewHolder target;

  /**
   * This field and the next two keep the three clickable views, so that unbind can detach their
   * listeners after the holder's own fields are nulled.
   */
  private View view2131755342;

  private View view2131755332;

  private View view2131755331;

  @UiThread
  public ChargeStationAdapter$ChargeStationAdapterViewHolder_ViewBinding(
      final ChargeStationAdapter.ChargeStationAdapterViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field and method that needed it; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.imv_list_station_picture, "field 'imvListStationPicture' and method 'onClick'");
    target.imvListStationPicture = Utils.castView(view, R.id.imv_list_station_picture, "field 'imvListStationPicture'", ImageView.class);
    view2131755342 = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable has run, so a
    // quick double tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and type-checked in a single call.
    target.txvListStationPictureTotal = Utils.findRequiredViewAsType(source, R.id.txv_list_station_picture_total, "field 'txvListStationPictureTotal'", TextView.class);
    target.txvListStationName = Utils.findRequiredViewAsType(source, R.id.txv_list_station_name, "field 'txvListStationName'", TextView.class);
    target.txvListStationDistance = Utils.findRequiredViewAsType(source, R.id.txv_list_station_distance, "field 'txvListStationDistance'", TextView.class);
    target.txvListStationType = Utils.findRequiredViewAsType(source, R.id.txv_list_station_type, "field 'txvListStationType'", TextView.class);
    target.txvTxvListStationQuick = Utils.findRequiredViewAsType(source, R.id.txv_txv_list_station_quick, "field 'txvTxvListStationQuick'", TextView.class);
    target.txvListStationSlow = Utils.findRequiredViewAsType(source, R.id.txv_list_station_slow, "field 'txvListStationSlow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_list_station_navigation, "field 'txvListStationNavigation' and method 'onClick'");
    target.txvListStationNavigation = Utils.castView(view, R.id.txv_list_station_navigation, "field 'txvListStationNavigation'", TextView.class);
    view2131755332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The whole-row details layout forwards to the same onClick as the other two views; the holder
    // tells the three sources apart by view id.
    view = Utils.findRequiredView(source, R.id.rel_charge_station_details, "field 'relChargeStationDetails' and method 'onClick'");
    target.relChargeStationDetails = Utils.castView(view, R.id.rel_charge_station_details, "field 'relChargeStationDetails'", RelativeLayout.class);
    view2131755331 = view;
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
    ChargeStationAdapter.ChargeStationAdapterViewHolder target = this.target;
    // A second call to unbind fails here instead of clearing an already released holder.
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

    // Listeners are removed through the stored views, because the matching fields on target were
    // nulled just above.
    view2131755342.setOnClickListener(null);
    view2131755342 = null;
    view2131755332.setOnClickListener(null);
    view2131755332 = null;
    view2131755331.setOnClickListener(null);
    view2131755331 = null;
  }
}
