/*
 * Connects UnpaidBillDialogFragment to its inflated layout. The constructor looks up the four text
 * views, the icon and the two buttons, and assigns them to the fragment's fields. Both buttons
 * send clicks, through debouncing listeners, to the single onClick(View), which tells them apart
 * by id. unbind nulls every field and detaches both listeners. It may run only once, because a
 * second call finds target cleared and throws.
 */
package administrator.peak.com.hailvcharge.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class UnpaidBillDialogFragment_ViewBinding implements Unbinder {
  private UnpaidBillDialogFragment target;

  /**
   * The two button views are kept so unbind can remove the listeners attached here.
   */
  private View cancelButtonView;

  private View confirmButtonView;

  @UiThread
  public UnpaidBillDialogFragment_ViewBinding(final UnpaidBillDialogFragment target, View source) {
    this.target = target;

    View view;
    target.txvUnpaidDialogElectricity = Utils.findRequiredViewAsType(source, R.id.txv_unpaid_dialog_electricity, "field 'txvUnpaidDialogElectricity'", TextView.class);
    target.txvUnpaidDialogAccountOfMoney = Utils.findRequiredViewAsType(source, R.id.txv_unpaid_dialog_account_of_money, "field 'txvUnpaidDialogAccountOfMoney'", TextView.class);
    target.txvUnpaidDialogLongTime = Utils.findRequiredViewAsType(source, R.id.txv_unpaid_dialog_long_time, "field 'txvUnpaidDialogLongTime'", TextView.class);
    target.txvUnpaidDialogDate = Utils.findRequiredViewAsType(source, R.id.txv_unpaid_dialog_date, "field 'txvUnpaidDialogDate'", TextView.class);
    target.imvUnpaidDialogFrgIcon = Utils.findRequiredViewAsType(source, R.id.imv_unpaid_dialog_frg_icon, "field 'imvUnpaidDialogFrgIcon'", ImageView.class);
    // The description string names the field and method, so Butter Knife's error message says what
    // was missing if the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_unpaid_cancel, "field 'btnUnpaidCancel' and method 'onClick'");
    target.btnUnpaidCancel = Utils.castView(view, R.id.btn_unpaid_cancel, "field 'btnUnpaidCancel'", Button.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view so the fragment's switch on getId() selects the cancel branch.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unpaid_confirm, "field 'btnUnpaidConfirm' and method 'onClick'");
    target.btnUnpaidConfirm = Utils.castView(view, R.id.btn_unpaid_confirm, "field 'btnUnpaidConfirm'", Button.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Same handler as the cancel button; the id here selects the confirm branch.
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnpaidBillDialogFragment target = this.target;
    // target acts as the bound flag, so a repeated unbind throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvUnpaidDialogElectricity = null;
    target.txvUnpaidDialogAccountOfMoney = null;
    target.txvUnpaidDialogLongTime = null;
    target.txvUnpaidDialogDate = null;
    target.imvUnpaidDialogFrgIcon = null;
    target.btnUnpaidCancel = null;
    target.btnUnpaidConfirm = null;

    // Detaching the listeners stops later clicks from reaching a fragment whose view fields are
    // now null.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
