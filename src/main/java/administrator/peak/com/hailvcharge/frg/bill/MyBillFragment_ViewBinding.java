/*
 * Binds each of the fragment's view fields by id from the inflated layout and sends clicks on the
 * three header views to the fragment's onClick. The constructor does all the lookups, and unbind
 * reverses them by clearing the fields and the click listeners. unbind may run only once per
 * binding.
 */
package administrator.peak.com.hailvcharge.frg.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class MyBillFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private MyBillFragment target;

  /**
   * Held only so unbind can remove the click listeners set in the constructor.
   */
  private View txvHeadLeftTitleView;
  private View txvHeadRightView;
  private View imvHeadLeftView;

  @UiThread
  public MyBillFragment_ViewBinding(final MyBillFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
    target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    txvHeadLeftTitleView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before forwarding to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_head_right, "field 'txvHeadRight' and method 'onClick'");
    target.txvHeadRight = Utils.castView(view, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
    txvHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Finds and casts in one call, failing if the view is missing or of another type.
    target.txvThisMonthBill = Utils.findRequiredViewAsType(source, R.id.txv_this_month_bill, "field 'txvThisMonthBill'", TextView.class);
    target.recyclerViewThisMonthBill = Utils.findRequiredViewAsType(source, R.id.recycler_view_this_month_bill, "field 'recyclerViewThisMonthBill'", RecyclerView.class);
    target.swipeRefreshThisMonthBill = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_this_month_bill, "field 'swipeRefreshThisMonthBill'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    imvHeadLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Kept as a plain View, so no cast is needed.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBillFragment target = this.target;
    // A second call throws; MyBillFragment calls this once, from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's references so it does not hold views of a destroyed layout.
    target.txvHeadLeftTitle = null;
    target.txvHeadRight = null;
    target.txvThisMonthBill = null;
    target.recyclerViewThisMonthBill = null;
    target.swipeRefreshThisMonthBill = null;
    target.imvHeadLeft = null;
    target.viewStatusBar = null;
    target.relTheIncHead = null;

    // Removing the listeners stops the views from holding the fragment through the click
    // callbacks.
    txvHeadLeftTitleView.setOnClickListener(null);
    txvHeadLeftTitleView = null;
    txvHeadRightView.setOnClickListener(null);
    txvHeadRightView = null;
    imvHeadLeftView.setOnClickListener(null);
    imvHeadLeftView = null;
  }
}
