/*
 * Connects DriverWorkerFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's matching field, and routes clicks on the order area to the
 * fragment's onClick. unbind reverses that by clearing the fields and the listener, and it can
 * succeed only once.
 */
package administrator.peak.com.hailvcharge.frg.taxi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class DriverWorkerFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Its null value marks the bindings as cleared.
   */
  private DriverWorkerFragment target;

  /**
   * Kept only so unbind can remove the click listener it was given.
   */
  private View viewDriverWorkerOrder;

  @UiThread
  public DriverWorkerFragment_ViewBinding(final DriverWorkerFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has the wrong type, and the
    // quoted description names the field in the message.
    target.imvIsSendOrder = Utils.findRequiredViewAsType(source, R.id.imv_is_send_order, "field 'imvIsSendOrder'", ImageView.class);
    target.recyclerViewDriverWorker = Utils.findRequiredViewAsType(source, R.id.recycler_view_driver_worker, "field 'recyclerViewDriverWorker'", RecyclerView.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_orders_worker_head, "field 'relHead'", RelativeLayout.class);
    target.relOrdersWorkerInfo = Utils.findRequiredViewAsType(source, R.id.rel_orders_worker_info, "field 'relOrdersWorkerInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_driver_worker_order, "method 'onClick'");
    viewDriverWorkerOrder = view;
    // DebouncingOnClickListener drops rapid repeat clicks before it calls doClick.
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
    DriverWorkerFragment target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIsSendOrder = null;
    target.recyclerViewDriverWorker = null;
    target.viewStatusBar = null;
    target.relHead = null;
    target.relOrdersWorkerInfo = null;

    // Removing the listener stops the view from holding the fragment, which the anonymous listener
    // captures as target.
    viewDriverWorkerOrder.setOnClickListener(null);
    viewDriverWorkerOrder = null;
  }
}
