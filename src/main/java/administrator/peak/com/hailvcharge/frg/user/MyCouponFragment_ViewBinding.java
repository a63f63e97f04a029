/*
 * Binds MyCouponFragment's fields to the views of its inflated layout and routes clicks on six of
 * those views to its onClick. The constructor looks up each view by id in source, casts it to the
 * field's type and stores it on target. For the six click targets it also keeps the view in a
 * field of its own and attaches a DebouncingOnClickListener that forwards to target.onClick.
 * unbind undoes this: it drops target, nulls each bound field and removes the six listeners, and a
 * second call throws.
 */
package administrator.peak.com.hailvcharge.frg.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class MyCouponFragment_ViewBinding implements Unbinder {
  /**
   * target is null once unbind has run, which is how a repeated unbind is detected.
   */
  private MyCouponFragment target;

  /**
   * These private references let unbind remove the listeners after the fragment's own fields have
   * been set to null.
   */
  private View imvHeadLeftView;
  private View txvHeadRightView;
  private View txtoCenterView;
  private View tvCoupon1View;
  private View tvCoupon2View;
  private View tvCoupon3View;

  @UiThread
  public MyCouponFragment_ViewBinding(final MyCouponFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description names the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    imvHeadLeftView = view;
    // The debouncing listener drops further clicks until its reset runs on the next frame, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are looked up and cast in a single call.
    target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_head_right, "field 'txvHeadRight' and method 'onClick'");
    target.txvHeadRight = Utils.castView(view, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
    txvHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerViewMyVehicle = Utils.findRequiredViewAsType(source, R.id.recycler_view_my_vehicle, "field 'recyclerViewMyVehicle'", RecyclerView.class);
    target.swipeRefreshMyVehicle = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_my_vehicle, "field 'swipeRefreshMyVehicle'", SwipeRefreshLayout.class);
    // The field is a plain View, so no cast is needed.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    view = Utils.findRequiredView(source, R.id.tv_bag_to_center, "field 'txtoCenter' and method 'onClick'");
    target.txtoCenter = Utils.castView(view, R.id.tv_bag_to_center, "field 'txtoCenter'", TextView.class);
    txtoCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon1, "field 'mTvCoupon1' and method 'onClick'");
    target.mTvCoupon1 = Utils.castView(view, R.id.tv_coupon1, "field 'mTvCoupon1'", TextView.class);
    tvCoupon1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon2, "field 'mTvCoupon2' and method 'onClick'");
    target.mTvCoupon2 = Utils.castView(view, R.id.tv_coupon2, "field 'mTvCoupon2'", TextView.class);
    tvCoupon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon3, "field 'mTvCoupon3' and method 'onClick'");
    target.mTvCoupon3 = Utils.castView(view, R.id.tv_coupon3, "field 'mTvCoupon3'", TextView.class);
    tvCoupon3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three indicator bars take no clicks. Their colors are changed only by selectTab.
    target.mVCoupon1 = Utils.findRequiredView(source, R.id.v_coupon1, "field 'mVCoupon1'");
    target.mVCoupon2 = Utils.findRequiredView(source, R.id.v_coupon2, "field 'mVCoupon2'");
    target.mVCoupon3 = Utils.findRequiredView(source, R.id.v_coupon3, "field 'mVCoupon3'");
    // The two containers are only stored here, and the fragment forces them visible after binding.
    target.mll1 = Utils.findRequiredViewAsType(source, R.id.ll_coupon_1, "field 'mll1'", LinearLayout.class);
    target.mll2 = Utils.findRequiredViewAsType(source, R.id.ll_coupon_2, "field 'mll2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any unbind that runs afterwards stops at
    // the check above.
    this.target = null;

    // Every field assigned in the constructor is nulled, so the fragment keeps no reference to the
    // destroyed view tree.
    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.txvHeadRight = null;
    target.recyclerViewMyVehicle = null;
    target.swipeRefreshMyVehicle = null;
    target.viewStatusBar = null;
    target.txtoCenter = null;
    target.relTheIncHead = null;
    target.mTvCoupon1 = null;
    target.mTvCoupon2 = null;
    target.mTvCoupon3 = null;
    target.mVCoupon1 = null;
    target.mVCoupon2 = null;
    target.mVCoupon3 = null;
    target.mll1 = null;
    target.mll2 = null;

    // Removing each listener breaks the link from the view to this binding and, through it, to the
    // fragment.
    imvHeadLeftView.setOnClickListener(null);
    imvHeadLeftView = null;
    txvHeadRightView.setOnClickListener(null);
    txvHeadRightView = null;
    txtoCenterView.setOnClickListener(null);
    txtoCenterView = null;
    tvCoupon1View.setOnClickListener(null);
    tvCoupon1View = null;
    tvCoupon2View.setOnClickListener(null);
    tvCoupon2View = null;
    tvCoupon3View.setOnClickListener(null);
    tvCoupon3View = null;
  }
}
