/*
 * Binds the driver-worker row holder's single text view by id and clears it again in unbind, which
 * throws if called a second time; no click handling is attached.
 */
package administrator.peak.com.hailvcharge.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class DriverWorkerAdapter$DriverWorkerAdapterViewHolder_ViewBinding implements Unbinder {
  private DriverWorkerAdapter.DriverWorkerAdapterViewHolder target;

  @UiThread
  public DriverWorkerAdapter$DriverWorkerAdapterViewHolder_ViewBinding(
      DriverWorkerAdapter.DriverWorkerAdapterViewHolder target, View source) {
    this.target = target;

    // Fails at construction if the layout has no TextView with this id.
    target.txvDriverWorkerInfo = Utils.findRequiredViewAsType(source, R.id.txv_driver_worker_info, "field 'txvDriverWorkerInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverWorkerAdapter.DriverWorkerAdapterViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvDriverWorkerInfo = null;
  }
}
