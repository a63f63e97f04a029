/*
 * Connects the icon, number, name and selection-mark views of a vehicle row to the adapter's view
 * holder fields. unbind() disconnects them by nulling each field and clearing the stored holder. A
 * repeated unbind() throws.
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

public class MyVehicleAdapter$MyVehicleAdapterViewHolder_ViewBinding implements Unbinder {
  private MyVehicleAdapter.MyVehicleAdapterViewHolder target;

  @UiThread
  public MyVehicleAdapter$MyVehicleAdapterViewHolder_ViewBinding(
      MyVehicleAdapter.MyVehicleAdapterViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view is of another type. The quoted name
    // appears in that error.
    target.imvMyVehicleIcon = Utils.findRequiredViewAsType(source, R.id.imv_my_vehicle_icon, "field 'imvMyVehicleIcon'", ImageView.class);
    target.txvMyVehicleNumber = Utils.findRequiredViewAsType(source, R.id.txv_my_vehicle_number, "field 'txvMyVehicleNumber'", TextView.class);
    target.txvMyVehicleName = Utils.findRequiredViewAsType(source, R.id.txv_my_vehicle_name, "field 'txvMyVehicleName'", TextView.class);
    target.imvMyVehicleSelected = Utils.findRequiredViewAsType(source, R.id.imv_my_vehicle_selected, "field 'imvMyVehicleSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVehicleAdapter.MyVehicleAdapterViewHolder target = this.target;
    // The null target marks bindings as already cleared, so a second unbind() call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvMyVehicleIcon = null;
    target.txvMyVehicleNumber = null;
    target.txvMyVehicleName = null;
    target.imvMyVehicleSelected = null;
  }
}
