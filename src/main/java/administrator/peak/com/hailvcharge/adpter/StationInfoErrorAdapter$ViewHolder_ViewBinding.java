/*
 * Connects a station-error picture row holder to its layout: the constructor looks up the required
 * image view by id and stores it in the holder, and unbind clears it. A missing or wrongly typed
 * view fails when the row is created.
 */
package administrator.peak.com.hailvcharge.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class StationInfoErrorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StationInfoErrorAdapter.ViewHolder target;

  @UiThread
  public StationInfoErrorAdapter$ViewHolder_ViewBinding(StationInfoErrorAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_station_error_info_picture, "field 'imvPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationInfoErrorAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvPicture = null;
  }
}
