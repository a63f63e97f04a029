/*
 * Connects the near-future charge fragment to its layout: it looks up each annotated view by id,
 * stores it in the fragment's field, and sends header clicks to the fragment's onClick. unbind
 * reverses this by clearing the fields and detaching the listeners. It may run only once, because
 * a second call throws.
 */
package administrator.peak.com.hailvcharge.frg;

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
 * 描    述：近期充电
 */
public class NearFutureChargeFragment_ViewBinding implements Unbinder {
  private NearFutureChargeFragment target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View viewHeadLeftTitle;
  private View viewHeadLeft;

  @UiThread
  public NearFutureChargeFragment_ViewBinding(final NearFutureChargeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this field and method if the layout has no
    // view with this id. A missing id therefore fails at bind time instead of as a later null
    // access.
    view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
    target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    viewHeadLeftTitle = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls goBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerViewNearFutureCharge = Utils.findRequiredViewAsType(source, R.id.recycler_view_near_future_charge, "field 'recyclerViewNearFutureCharge'", RecyclerView.class);
    target.swipeRefreshNearFutureCharge = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_near_future_charge, "field 'swipeRefreshNearFutureCharge'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    viewHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearFutureChargeFragment target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind fail here instead of
    // clearing an already released fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvHeadLeftTitle = null;
    target.recyclerViewNearFutureCharge = null;
    target.swipeRefreshNearFutureCharge = null;
    target.imvHeadLeft = null;
    target.viewStatusBar = null;
    target.relTheIncHead = null;

    // Listeners are detached so that the views stop holding the fragment through the anonymous
    // inner classes.
    viewHeadLeftTitle.setOnClickListener(null);
    viewHeadLeftTitle = null;
    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;
  }
}
