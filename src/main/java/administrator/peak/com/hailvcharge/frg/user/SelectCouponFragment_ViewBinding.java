/*
 * Connects the coupon layout to SelectCouponFragment: the constructor resolves each required view
 * into a fragment field and hooks four of them to the fragment's onClick, and unbind reverses both
 * steps. This object also keeps the four clicked views, one field each, because unbind needs them
 * to detach the listeners after it sets the fragment's own fields to null. Every click goes
 * through the same onClick, which tells the sources apart by view id.
 */
package administrator.peak.com.hailvcharge.frg.user;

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

/**
 * Binds the views of the coupon layout to SelectCouponFragment's fields and routes the header,
 * coupon-center and pay clicks to onClick.
 */
public class SelectCouponFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor; unbind clears it first and uses it as the already-unbound flag.
   */
  private SelectCouponFragment target;

  /**
   * Each field below mirrors one clickable view, so unbind can still reach it after the fragment's
   * copy is nulled.
   */
  private View imvHeadLeftView;
  private View txvHeadLeftTitleView;
  private View txtoCenterView;
  private View tvToPayView;

  @UiThread
  public SelectCouponFragment_ViewBinding(final SelectCouponFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    imvHeadLeftView = view;
    // Debounced: a burst of quick taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The left title text is clickable too and forwards to the same onClick as the back icon.
    view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
    target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    txvHeadLeftTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvHeadRight = Utils.findRequiredViewAsType(source, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
    target.swipeRefreshMyVehicle = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_my_vehicle, "field 'swipeRefreshMyVehicle'", SwipeRefreshLayout.class);
    target.recyclerViewMyVehicle = Utils.findRequiredViewAsType(source, R.id.recycler_view_my_vehicle, "field 'recyclerViewMyVehicle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_bag_to_center, "field 'txtoCenter' and method 'onClick'");
    target.txtoCenter = Utils.castView(view, R.id.tv_bag_to_center, "field 'txtoCenter'", TextView.class);
    txtoCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bag_to_pay, "field 'tvToPay' and method 'onClick'");
    target.tvToPay = Utils.castView(view, R.id.tv_bag_to_pay, "field 'tvToPay'", TextView.class);
    tvToPayView = view;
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
    SelectCouponFragment target = this.target;
    // Calling unbind twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.txvHeadRight = null;
    target.viewStatusBar = null;
    target.relTheIncHead = null;
    target.swipeRefreshMyVehicle = null;
    target.recyclerViewMyVehicle = null;
    target.txtoCenter = null;
    target.tvToPay = null;

    // Listeners are cleared after the fields, using the views this object kept for this step.
    imvHeadLeftView.setOnClickListener(null);
    imvHeadLeftView = null;
    txvHeadLeftTitleView.setOnClickListener(null);
    txvHeadLeftTitleView = null;
    txtoCenterView.setOnClickListener(null);
    txtoCenterView = null;
    tvToPayView.setOnClickListener(null);
    tvToPayView = null;
  }
}
