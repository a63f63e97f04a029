/*
 * Connects a charging-history row's picture, picture-count label, station name and date views to
 * the adapter's view holder. unbind() later nulls those fields and clears the stored holder. A
 * repeated unbind() call throws an IllegalStateException.
 */
package administrator.peak.com.hailvcharge.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class NearFutureChargeAdapter$NearFutureChargeAdapterViewHolder_ViewBinding implements Unbinder {
  private NearFutureChargeAdapter.NearFutureChargeAdapterViewHolder target;

  @UiThread
  public NearFutureChargeAdapter$NearFutureChargeAdapterViewHolder_ViewBinding(
      NearFutureChargeAdapter.NearFutureChargeAdapterViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the found view is not of the
    // requested type. The quoted field name only labels that error.
    target.imvNearFuturePicture = Utils.findRequiredViewAsType(source, R.id.imv_near_future_picture, "field 'imvNearFuturePicture'", ImageView.class);
    target.txvNearFuturePictureTotal = Utils.findRequiredViewAsType(source, R.id.txv_near_future_picture_total, "field 'txvNearFuturePictureTotal'", TextView.class);
    target.txvNearFutureStationName = Utils.findRequiredViewAsType(source, R.id.txv_near_future_station_name, "field 'txvNearFutureStationName'", TextView.class);
    target.txvNearFutureStationDatetime = Utils.findRequiredViewAsType(source, R.id.txv_near_future_station_datetime, "field 'txvNearFutureStationDatetime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearFutureChargeAdapter.NearFutureChargeAdapterViewHolder target = this.target;
    // Once cleared, the target is null, so calling unbind() a second time is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvNearFuturePicture = null;
    target.txvNearFuturePictureTotal = null;
    target.txvNearFutureStationName = null;
    target.txvNearFutureStationDatetime = null;
  }
}
