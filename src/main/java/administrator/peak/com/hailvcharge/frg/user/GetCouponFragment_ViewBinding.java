/*
 * Connects GetCouponFragment's fields to views in its inflated layout. The constructor looks up
 * each required view by id and assigns it to the fragment. The back arrow, the right header text
 * and the centre link also get debounced click listeners that forward to the fragment's onClick.
 * The other views are bound without listeners. unbind nulls every field and detaches the three
 * listeners, and a second call throws.
 */
package administrator.peak.com.hailvcharge.frg.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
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

public class GetCouponFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null value marks the bindings as already cleared.
     */
    private GetCouponFragment target;

    /**
     * Only the three views that carry click listeners are kept, so unbind can detach them.
     */
    private View viewHeadLeft;
    private View viewHeadRight;
    private View viewBagToCenter;

    @UiThread
    public GetCouponFragment_ViewBinding(final GetCouponFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
        target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
        viewHeadLeft = view;
        // Debounced, so a second tap that comes too soon after the first does not call onClick
        // again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }


        });
        // The title is bound as a plain field because it has no click handler.
        target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txv_head_right, "field 'txvHeadRight' and method 'onClick'");
        target.txvHeadRight = Utils.castView(view, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
        viewHeadRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }


        });
        // A missing id for any of these views fails here with the quoted field name.
        target.recyclerViewMyVehicle = Utils.findRequiredViewAsType(source, R.id.recycler_view_my_vehicle, "field 'recyclerViewMyVehicle'", RecyclerView.class);
        target.swipeRefreshMyVehicle = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_my_vehicle, "field 'swipeRefreshMyVehicle'", SwipeRefreshLayout.class);
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        target.aBar = Utils.findRequiredViewAsType(source, R.id.ab_getbag, "field 'aBar'", AppBarLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_bag_to_center, "field 'txtoCenter' and method 'onClick'");
        target.txtoCenter = Utils.castView(view, R.id.tv_bag_to_center, "field 'txtoCenter'", TextView.class);
        viewBagToCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }


        });
        target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GetCouponFragment target = this.target;
        // A repeated unbind throws instead of reaching the nulled listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvHeadLeft = null;
        target.txvHeadLeftTitle = null;
        target.txvHeadRight = null;
        target.recyclerViewMyVehicle = null;
        target.swipeRefreshMyVehicle = null;
        target.viewStatusBar = null;
        target.aBar = null;
        target.txtoCenter = null;
        target.relTheIncHead = null;
        // Listeners are removed before the references are dropped, so the views stop holding the
        // fragment through the forwarding closures.
        viewHeadLeft.setOnClickListener(null);
        viewHeadLeft = null;
        viewHeadRight.setOnClickListener(null);
        viewHeadRight = null;
        viewBagToCenter.setOnClickListener(null);
        viewBagToCenter = null;
    }
}
