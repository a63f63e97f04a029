/*
 * Connects a BillDetailsFragment to its inflated layout for ButterKnife. The constructor looks up
 * each required view by id, casts it to the field's type and assigns it to the fragment. For the
 * three header views that also take clicks, it installs a debouncing listener that forwards to the
 * fragment's onClick. Those three views are kept here so unbind can remove their listeners after
 * clearing the fragment's fields.
 */
package administrator.peak.com.hailvcharge.frg.bill;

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

public class BillDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private BillDetailsFragment target;

  /**
   * Kept only so unbind can detach the click listener from these views.
   */
  private View txvHeadLeftTitleView;
  private View txvHeadRightView;
  private View imvHeadLeftView;

  @UiThread
  public BillDetailsFragment_ViewBinding(final BillDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that names the field and method from this
    // description when the id is missing from the layout, so a layout change fails at bind time.
    view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
    target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    txvHeadLeftTitleView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_head_right, "field 'txvHeadRight' and method 'onClick'");
    target.txvHeadRight = Utils.castView(view, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
    txvHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handling are looked up and cast in a single call.
    target.txvBillConsumptionMoney = Utils.findRequiredViewAsType(source, R.id.txv_bill_consumption_money, "field 'txvBillConsumptionMoney'", TextView.class);
    target.txvBillDetailsExplain = Utils.findRequiredViewAsType(source, R.id.txv_bill_details_explain, "field 'txvBillDetailsExplain'", TextView.class);
    target.txvBillDetailsHint1 = Utils.findRequiredViewAsType(source, R.id.txv_bill_details_hint_1, "field 'txvBillDetailsHint1'", TextView.class);
    target.txvBillDetails1 = Utils.findRequiredViewAsType(source, R.id.txv_bill_details_1, "field 'txvBillDetails1'", TextView.class);
    target.txvBillDetailsHint2 = Utils.findRequiredViewAsType(source, R.id.txv_bill_details_hint_2, "field 'txvBillDetailsHint2'", TextView.class);
    target.txvBillDetails2 = Utils.findRequiredViewAsType(source, R.id.txv_bill_details_2, "field 'txvBillDetails2'", TextView.class);
    target.txvBillDetailsCreateDate = Utils.findRequiredViewAsType(source, R.id.txv_bill_details_create_date, "field 'txvBillDetailsCreateDate'", TextView.class);
    target.relBillDetails2 = Utils.findRequiredViewAsType(source, R.id.rel_bill_details_2, "field 'relBillDetails2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    imvHeadLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
    target.imvBillDetails = Utils.findRequiredViewAsType(source, R.id.imv_bill_details, "field 'imvBillDetails'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailsFragment target = this.target;
    // A second unbind fails at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvHeadLeftTitle = null;
    target.txvHeadRight = null;
    target.txvBillConsumptionMoney = null;
    target.txvBillDetailsExplain = null;
    target.txvBillDetailsHint1 = null;
    target.txvBillDetails1 = null;
    target.txvBillDetailsHint2 = null;
    target.txvBillDetails2 = null;
    target.txvBillDetailsCreateDate = null;
    target.relBillDetails2 = null;
    target.imvHeadLeft = null;
    target.viewStatusBar = null;
    target.relTheIncHead = null;
    target.imvBillDetails = null;

    // Removing the listeners drops the views' references to the fragment, which each anonymous
    // listener holds through target.
    txvHeadLeftTitleView.setOnClickListener(null);
    txvHeadLeftTitleView = null;
    txvHeadRightView.setOnClickListener(null);
    txvHeadRightView = null;
    imvHeadLeftView.setOnClickListener(null);
    imvHeadLeftView = null;
  }
}
