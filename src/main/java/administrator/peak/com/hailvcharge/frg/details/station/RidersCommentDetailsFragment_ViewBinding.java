/*
 * Connects the rider comment details layout to the fields of a RidersCommentDetailsFragment, and
 * sends clicks on the back arrow, the header title and the reply text to its onClick. The
 * constructor looks up every view by id under source and casts it to the field's type. For the
 * three clickable views it also keeps a private reference, so that unbind can detach their
 * listeners. unbind can succeed only once, after construction: it clears the fragment's fields and
 * the listeners, and a second call throws.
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

public class RidersCommentDetailsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields this object fills. unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    private RidersCommentDetailsFragment target;

    @UiThread
    public RidersCommentDetailsFragment_ViewBinding(RidersCommentDetailsFragment target, View source) {
        this.target = target;

        // findRequiredView throws if source holds no view with this id. The description string
        // names the field and the click method, so that failure says which binding broke.
        View headLeftImage = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
        // castView throws if the found view is not an ImageView, so changing the widget type in
        // the layout fails here at bind time rather than later.
        target.imvHeadLeft = Utils.castView(headLeftImage, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
        // The same view is also kept in a private field, because unbind nulls the fragment's field
        // first and still needs a reference to remove the listener.
        imvHeadLeftView = headLeftImage;
        // DebouncingOnClickListener calls doClick for a click but ignores further clicks until it
        // re-enables itself, so a fast double tap reaches the fragment once.
        imvHeadLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The back arrow, the title and the reply text all call the same onClick, which
                // has to tell them apart by the id of v.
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
        // Views without a click handler use findRequiredViewAsType, which does the lookup and the
        // cast in one call, so no private reference is kept for them.
        target.imvRidersCommentDetailsFloorHostHear = Utils.findRequiredViewAsType(source, R.id.imv_riders_comment_details_floor_host_hear, "field 'imvRidersCommentDetailsFloorHostHear'", ImageView.class);
        target.txvRidersCommentFloorHostNickname = Utils.findRequiredViewAsType(source, R.id.txv_riders_comment_floor_host_nickname, "field 'txvRidersCommentFloorHostNickname'", TextView.class);
        target.txvRidersCommentDetailsFloorHostMsg = Utils.findRequiredViewAsType(source, R.id.txv_riders_comment_details_floor_host_msg, "field 'txvRidersCommentDetailsFloorHostMsg'", TextView.class);
        target.txvRidersCommentDetailsCreationDatetime = Utils.findRequiredViewAsType(source, R.id.txv_riders_comment_details_creation_datetime, "field 'txvRidersCommentDetailsCreationDatetime'", TextView.class);
        View creationReply = Utils.findRequiredView(source, R.id.txv_riders_comment_details_creation_reply, "field 'txvRidersCommentDetailsCreationReply' and method 'onClick'");
        target.txvRidersCommentDetailsCreationReply = Utils.castView(creationReply, R.id.txv_riders_comment_details_creation_reply, "field 'txvRidersCommentDetailsCreationReply'", TextView.class);
        txvRidersCommentDetailsCreationReplyView = creationReply;
        txvRidersCommentDetailsCreationReplyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The divider field is typed View, so the lookup result is assigned without a cast.
        target.viewRidersCommentDetailsDivider = Utils.findRequiredView(source, R.id.view_riders_comment_details_divider, "field 'viewRidersCommentDetailsDivider'");
        target.recyclerViewRidersCommentDetails = Utils.findRequiredViewAsType(source, R.id.recycler_view_riders_comment_details, "field 'recyclerViewRidersCommentDetails'", RecyclerView.class);
        target.swipeRefreshRidersCommentDetails = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_riders_comment_details, "field 'swipeRefreshRidersCommentDetails'", SwipeRefreshLayout.class);
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and clearing the field before any other step makes every
        // later unbind throw instead of running again.
        RidersCommentDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvHeadLeft = null;
        target.txvHeadLeftTitle = null;
        target.imvRidersCommentDetailsFloorHostHear = null;
        target.txvRidersCommentFloorHostNickname = null;
        target.txvRidersCommentDetailsFloorHostMsg = null;
        target.txvRidersCommentDetailsCreationDatetime = null;
        target.txvRidersCommentDetailsCreationReply = null;
        target.viewRidersCommentDetailsDivider = null;
        target.recyclerViewRidersCommentDetails = null;
        target.swipeRefreshRidersCommentDetails = null;
        target.viewStatusBar = null;
        target.relTheIncHead = null;

        // Listeners are removed through the private references, because the fragment's fields were
        // nulled above. Each reference is then dropped too.
        imvHeadLeftView.setOnClickListener(null);
        imvHeadLeftView = null;
        txvHeadLeftTitleView.setOnClickListener(null);
        txvHeadLeftTitleView = null;
        txvRidersCommentDetailsCreationReplyView.setOnClickListener(null);
        txvRidersCommentDetailsCreationReplyView = null;
    }

    private View imvHeadLeftView;
    private View txvHeadLeftTitleView;
    private View txvRidersCommentDetailsCreationReplyView;
}
