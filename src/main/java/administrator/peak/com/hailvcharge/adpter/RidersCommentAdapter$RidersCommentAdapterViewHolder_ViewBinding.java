/*
 * Connects a RidersCommentAdapter row holder to its layout. Each field of the holder is looked up
 * by id in the row view, and the row container also gets a click listener that forwards to the
 * holder's onClick. unbind reverses this by nulling every field and detaching the listener. After
 * that the binding holds no views, and it can be cleared only once.
 */
package administrator.peak.com.hailvcharge.adpter;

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

public class RidersCommentAdapter$RidersCommentAdapterViewHolder_ViewBinding implements Unbinder {
  private RidersCommentAdapter.RidersCommentAdapterViewHolder target;

  /**
   * Kept apart from the holder's field so unbind can still detach the click listener after the
   * holder's references are set to null.
   */
  private View viewRelItemRidersComment;

  @UiThread
  public RidersCommentAdapter$RidersCommentAdapterViewHolder_ViewBinding(final RidersCommentAdapter.RidersCommentAdapterViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the inflated layout or the view has a
    // different type. A layout change that drops one of these ids therefore fails when the holder
    // is created.
    target.imvRidersCommentFloorHostHear = Utils.findRequiredViewAsType(source, R.id.imv_riders_comment_floor_host_hear, "field 'imvRidersCommentFloorHostHear'", ImageView.class);
    target.txvRidersCommentFloorHostNickname = Utils.findRequiredViewAsType(source, R.id.txv_riders_comment_floor_host_nickname, "field 'txvRidersCommentFloorHostNickname'", TextView.class);
    target.txvRidersCommentFloorHostMsg = Utils.findRequiredViewAsType(source, R.id.txv_riders_comment_floor_host_msg, "field 'txvRidersCommentFloorHostMsg'", TextView.class);
    target.txvRidersCommentCreationDatetime = Utils.findRequiredViewAsType(source, R.id.txv_riders_comment_creation_datetime, "field 'txvRidersCommentCreationDatetime'", TextView.class);
    target.txvRidersCommentCreationReply = Utils.findRequiredViewAsType(source, R.id.txv_riders_comment_creation_reply, "field 'txvRidersCommentCreationReply'", TextView.class);
    target.txvRidersCommentDialogue1 = Utils.findRequiredViewAsType(source, R.id.txv_riders_comment_dialogue_1, "field 'txvRidersCommentDialogue1'", TextView.class);
    target.txvRidersCommentDialogue2 = Utils.findRequiredViewAsType(source, R.id.txv_riders_comment_dialogue_2, "field 'txvRidersCommentDialogue2'", TextView.class);
    target.txvRidersCommentInfoNum = Utils.findRequiredViewAsType(source, R.id.txv_riders_comment_info_num, "field 'txvRidersCommentInfoNum'", TextView.class);
    // The container is fetched once as a plain View, cast to RelativeLayout for the field, and
    // reused for the listener, so both point at the same view.
    view = Utils.findRequiredView(source, R.id.rel_item_riders_comment, "field 'relItemRidersComment' and method 'onClick'");
    target.relItemRidersComment = Utils.castView(view, R.id.rel_item_riders_comment, "field 'relItemRidersComment'", RelativeLayout.class);
    viewRelItemRidersComment = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap is not forwarded to
    // the holder twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.viewRidersCommentDivider = Utils.findRequiredView(source, R.id.view_riders_comment_divider, "field 'viewRidersCommentDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RidersCommentAdapter.RidersCommentAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvRidersCommentFloorHostHear = null;
    target.txvRidersCommentFloorHostNickname = null;
    target.txvRidersCommentFloorHostMsg = null;
    target.txvRidersCommentCreationDatetime = null;
    target.txvRidersCommentCreationReply = null;
    target.txvRidersCommentDialogue1 = null;
    target.txvRidersCommentDialogue2 = null;
    target.txvRidersCommentInfoNum = null;
    target.relItemRidersComment = null;
    target.viewRidersCommentDivider = null;

    // Without this, the row view would keep a listener that still calls the old holder.
    viewRelItemRidersComment.setOnClickListener(null);
    viewRelItemRidersComment = null;
  }
}
