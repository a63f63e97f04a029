/*
 * Connects the RidersCommentFragment layout to its fields and sends clicks on the back arrow, the
 * title and the right-hand header text to the fragment's onClick through debounced listeners. The
 * constructor finds each required view by id under source and casts it, throwing if a view is
 * missing or has the wrong type. References to the three clickable views are kept here so that
 * unbind can detach their listeners after nulling the fragment's seven fields. A second unbind
 * throws IllegalStateException.
 */
package administrator.peak.com.hailvcharge.frg.details.station;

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

public class RidersCommentFragment_ViewBinding implements Unbinder {
    private RidersCommentFragment target;

    @UiThread
    public RidersCommentFragment_ViewBinding(RidersCommentFragment target, View source) {
        this.target = target;

        // The list and the refresh layout have no click handler, so lookup and cast happen in one
        // call and no private reference is kept.
        target.recyclerViewRiderComment = Utils.findRequiredViewAsType(source, R.id.recycler_view_rider_comment, "field 'recyclerViewRiderComment'", RecyclerView.class);
        target.swipeRefreshRiderComment = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_rider_comment, "field 'swipeRefreshRiderComment'", SwipeRefreshLayout.class);
        View headLeftImage = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
        target.imvHeadLeft = Utils.castView(headLeftImage, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
        imvHeadLeftView = headLeftImage;
        // The debounced listener ignores repeated clicks until it re-enables itself, then forwards
        // the click to the fragment's shared onClick.
        imvHeadLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View headLeftTitle = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
        target.txvHeadLeftTitle = Utils.castView(headLeftTitle, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
        txvHeadLeftTitleView = headLeftTitle;
        txvHeadLeftTitleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The right-hand text is bound for clicks like the back arrow, although the fragment's
        // onClick currently takes no action for its id.
        View headRight = Utils.findRequiredView(source, R.id.txv_head_right, "field 'txvHeadRight' and method 'onClick'");
        target.txvHeadRight = Utils.castView(headRight, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
        txvHeadRightView = headRight;
        txvHeadRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // viewStatusBar is a plain View, so no cast is needed.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RidersCommentFragment target = this.target;
        // A null target means unbind already ran. Clearing the field right after this check makes
        // any further call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewRiderComment = null;
        target.swipeRefreshRiderComment = null;
        target.imvHeadLeft = null;
        target.txvHeadLeftTitle = null;
        target.txvHeadRight = null;
        target.viewStatusBar = null;
        target.relTheIncHead = null;

        // The private references are used because the fragment's fields were nulled above, and
        // each reference is cleared after its listener is removed.
        imvHeadLeftView.setOnClickListener(null);
        imvHeadLeftView = null;
        txvHeadLeftTitleView.setOnClickListener(null);
        txvHeadLeftTitleView = null;
        txvHeadRightView.setOnClickListener(null);
        txvHeadRightView = null;
    }

    private View imvHeadLeftView;
    private View txvHeadLeftTitleView;
    private View txvHeadRightView;
}
