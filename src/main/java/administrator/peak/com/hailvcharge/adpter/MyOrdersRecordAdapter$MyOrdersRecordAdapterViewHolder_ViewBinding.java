/*
 * Connects the six row views of an order-record list item to the matching fields of the adapter's
 * view holder, and later disconnects them. The constructor stores the holder and assigns each
 * field from the given row view. unbind() clears the holder reference and nulls every field. A
 * second call to unbind() throws.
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

public class MyOrdersRecordAdapter$MyOrdersRecordAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). A null value is how a repeated unbind() call
   * is detected.
   */
  private MyOrdersRecordAdapter.MyOrdersRecordAdapterViewHolder target;

  @UiThread
  public MyOrdersRecordAdapter$MyOrdersRecordAdapterViewHolder_ViewBinding(
      MyOrdersRecordAdapter.MyOrdersRecordAdapterViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from the row or the view has another
    // type. The quoted field name only labels that failure message.
    target.txvMyOrdersRecordDatetime = Utils.findRequiredViewAsType(source, R.id.txv_my_orders_record_datetime, "field 'txvMyOrdersRecordDatetime'", TextView.class);
    target.imvMyOrdersRecordChecked = Utils.findRequiredViewAsType(source, R.id.imv_my_orders_record_checked, "field 'imvMyOrdersRecordChecked'", ImageView.class);
    target.txvMyOrdersRecordStartAppointAddress = Utils.findRequiredViewAsType(source, R.id.txv_my_orders_record_start_appoint_address, "field 'txvMyOrdersRecordStartAppointAddress'", TextView.class);
    target.txvMyOrdersRecordEndAppointAddress = Utils.findRequiredViewAsType(source, R.id.txv_my_orders_record_end_appoint_address, "field 'txvMyOrdersRecordEndAppointAddress'", TextView.class);
    target.txvMyOrdersRecordDistance = Utils.findRequiredViewAsType(source, R.id.txv_my_orders_record_distance, "field 'txvMyOrdersRecordDistance'", TextView.class);
    target.txvMyOrdersRecordCostCount = Utils.findRequiredViewAsType(source, R.id.txv_my_orders_record_cost_count, "field 'txvMyOrdersRecordCostCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrdersRecordAdapter.MyOrdersRecordAdapterViewHolder target = this.target;
    // Calling unbind() twice is a usage error, so the second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its view references once bindings are cleared.
    target.txvMyOrdersRecordDatetime = null;
    target.imvMyOrdersRecordChecked = null;
    target.txvMyOrdersRecordStartAppointAddress = null;
    target.txvMyOrdersRecordEndAppointAddress = null;
    target.txvMyOrdersRecordDistance = null;
    target.txvMyOrdersRecordCostCount = null;
  }
}
