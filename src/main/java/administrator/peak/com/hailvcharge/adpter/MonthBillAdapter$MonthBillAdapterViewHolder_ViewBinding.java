/*
 * Binds the month label, progress bar and amount views of one monthly bill row to a
 * MonthBillAdapter.MonthBillAdapterViewHolder, and clears them on unbind. Each view is found by id
 * in the row view and cast to its field type. A missing id makes findRequiredViewAsType throw
 * rather than leave a field null.
 */
package administrator.peak.com.hailvcharge.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class MonthBillAdapter$MonthBillAdapterViewHolder_ViewBinding implements Unbinder {
  private MonthBillAdapter.MonthBillAdapterViewHolder target;

  @UiThread
  public MonthBillAdapter$MonthBillAdapterViewHolder_ViewBinding(
      MonthBillAdapter.MonthBillAdapterViewHolder target, View source) {
    this.target = target;

    target.txvMonthBillMonth = Utils.findRequiredViewAsType(source, R.id.txv_month_bill_month, "field 'txvMonthBillMonth'", TextView.class);
    target.progressBarMonthBill = Utils.findRequiredViewAsType(source, R.id.progress_bar_month_bill, "field 'progressBarMonthBill'", ProgressBar.class);
    target.txvMonthBillMoney = Utils.findRequiredViewAsType(source, R.id.txv_month_bill_money, "field 'txvMonthBillMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthBillAdapter.MonthBillAdapterViewHolder target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvMonthBillMonth = null;
    target.progressBarMonthBill = null;
    target.txvMonthBillMoney = null;
  }
}
