/*
 * Connects a MonthBillFragment to its inflated layout for ButterKnife. The constructor finds each
 * required view by id and assigns it to the fragment. On the five views with click handling, it
 * installs a debouncing listener that forwards to onClick; four of them are also stored as
 * fragment fields, while txv_head_right only gets the listener. unbind clears the fragment's
 * fields, then detaches the listeners from the views it kept.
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

public class MonthBillFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private MonthBillFragment target;

  /**
   * One reference per clickable view, held only so unbind can remove its listener.
   */
  private View txvHeadLeftTitleView;
  private View txvBillYearView;
  private View txvBillSwitchView;
  private View imvHeadLeftView;
  private View txvHeadRightView;

  @UiThread
  public MonthBillFragment_ViewBinding(final MonthBillFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here with this description, so the layout
    // must keep every id the fragment binds.
    view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
    target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    txvHeadLeftTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvThisMonthBill = Utils.findRequiredViewAsType(source, R.id.txv_this_month_bill, "field 'txvThisMonthBill'", TextView.class);
    target.txvBillBalance = Utils.findRequiredViewAsType(source, R.id.txv_bill_balance, "field 'txvBillBalance'", TextView.class);
    target.recyclerViewMonthBill = Utils.findRequiredViewAsType(source, R.id.recycler_view_month_bill, "field 'recyclerViewMonthBill'", RecyclerView.class);
    target.swipeRefreshMonthBill = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_month_bill, "field 'swipeRefreshMonthBill'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.txv_bill_year, "field 'txvBillYear' and method 'onClick'");
    target.txvBillYear = Utils.castView(view, R.id.txv_bill_year, "field 'txvBillYear'", TextView.class);
    txvBillYearView = view;
    // The year label opens the picker through onClick, so its listener is bound like the header
    // ones.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_bill_switch, "field 'txvBillSwitch' and method 'onClick'");
    target.txvBillSwitch = Utils.castView(view, R.id.txv_bill_switch, "field 'txvBillSwitch'", TextView.class);
    txvBillSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    // The header right text has no field in the fragment; only its click listener is bound, and
    // the view is kept so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.txv_head_right, "method 'onClick'");
    txvHeadRightView = view;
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
    MonthBillFragment target = this.target;
    // Throws on a second call; the fragment's onDestroyView calls unbind once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvHeadLeftTitle = null;
    target.txvThisMonthBill = null;
    target.txvBillBalance = null;
    target.recyclerViewMonthBill = null;
    target.swipeRefreshMonthBill = null;
    target.txvBillYear = null;
    target.txvBillSwitch = null;
    target.imvHeadLeft = null;
    target.viewStatusBar = null;
    target.relTheIncHead = null;

    // Removing each listener drops that view's reference to the fragment, held through the
    // anonymous listener's captured target.
    txvHeadLeftTitleView.setOnClickListener(null);
    txvHeadLeftTitleView = null;
    txvBillYearView.setOnClickListener(null);
    txvBillYearView = null;
    txvBillSwitchView.setOnClickListener(null);
    txvBillSwitchView = null;
    imvHeadLeftView.setOnClickListener(null);
    imvHeadLeftView = null;
    txvHeadRightView.setOnClickListener(null);
    txvHeadRightView = null;
  }
}
