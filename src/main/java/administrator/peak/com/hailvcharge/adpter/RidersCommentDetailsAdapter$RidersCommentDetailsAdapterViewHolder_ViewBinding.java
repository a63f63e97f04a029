/*
 * Connects a RidersCommentDetailsAdapter row holder to its layout. It stores the message TextView
 * and the row container on the holder, and routes clicks on the container to the holder's onClick
 * through a debouncing listener. unbind clears both fields and the listener, and throws if called
 * a second time.
 */
package administrator.peak.com.hailvcharge.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class RidersCommentDetailsAdapter$RidersCommentDetailsAdapterViewHolder_ViewBinding implements Unbinder {
  private RidersCommentDetailsAdapter.RidersCommentDetailsAdapterViewHolder target;

  /**
   * Held apart from the holder so unbind can remove the click listener after the holder's fields
   * are set to null.
   */
  private View viewRelItemRidersComment;

  @UiThread
  public RidersCommentDetailsAdapter$RidersCommentDetailsAdapterViewHolder_ViewBinding(
      final RidersCommentDetailsAdapter.RidersCommentDetailsAdapterViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.txvRidersCommentDetailsMsg = Utils.findRequiredViewAsType(source, R.id.txv_riders_comment_details_msg, "field 'txvRidersCommentDetailsMsg'", TextView.class);
    // The container view is looked up once and used for both the typed field and the listener, so
    // each points at the same view.
    view = Utils.findRequiredView(source, R.id.rel_item_riders_comment, "field 'relItemRidersComment' and method 'onClick'");
    target.relItemRidersComment = Utils.castView(view, R.id.rel_item_riders_comment, "field 'relItemRidersComment'", RelativeLayout.class);
    viewRelItemRidersComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RidersCommentDetailsAdapter.RidersCommentDetailsAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvRidersCommentDetailsMsg = null;
    target.relItemRidersComment = null;

    viewRelItemRidersComment.setOnClickListener(null);
    viewRelItemRidersComment = null;
  }
}
