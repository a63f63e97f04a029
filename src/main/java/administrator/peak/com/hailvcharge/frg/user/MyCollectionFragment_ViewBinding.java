/*
 * Binds the collection screen's header, list, swipe-refresh container and edit button bar to the
 * fragment's fields. Clicks on the right header text, the back icon and the cancel and delete
 * buttons are forwarded to the fragment's onClick. ButterKnife.bind in the fragment creates this
 * object and returns it as the Unbinder. unbind may run only once: it sets every bound field to
 * null and detaches the four listeners, so the fragment must not use its views afterwards.
 */
package administrator.peak.com.hailvcharge.frg.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class MyCollectionFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings are already cleared.
   */
  private MyCollectionFragment target;

  /**
   * Kept only so that unbind can remove the listeners from these four views; the other bound views
   * get no listener.
   */
  private View headRightClickView;
  private View backClickView;
  private View cancelClickView;
  private View deleteClickView;

  @UiThread
  public MyCollectionFragment_ViewBinding(final MyCollectionFragment target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are looked up and cast in one step. A missing id fails with an
    // error that names the field, so the layout must contain every id bound here.
    target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_head_right, "field 'txvHeadRight' and method 'onClick'");
    target.txvHeadRight = Utils.castView(view, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
    headRightClickView = view;
    // Each debounced listener ignores a second click until its re-enable has run on the main
    // thread, then calls the fragment's onClick with the tapped view, which onClick switches on by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewMyCollection = Utils.findRequiredViewAsType(source, R.id.recycler_view_my_collection, "field 'recyclerViewMyCollection'", RecyclerView.class);
    target.swipeRefreshMyCollection = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_my_collection, "field 'swipeRefreshMyCollection'", SwipeRefreshLayout.class);
    target.lilCollectionBtn = Utils.findRequiredViewAsType(source, R.id.lil_collection_btn, "field 'lilCollectionBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_color_edit_cancel, "field 'btnColorEditCancel' and method 'onClick'");
    target.btnColorEditCancel = Utils.castView(view, R.id.btn_color_edit_cancel, "field 'btnColorEditCancel'", Button.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_color_edit_delete, "field 'btnColorEditDelete' and method 'onClick'");
    target.btnColorEditDelete = Utils.castView(view, R.id.btn_color_edit_delete, "field 'btnColorEditDelete'", Button.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionFragment target = this.target;
    // Calling unbind a second time throws here rather than failing on the click views, which are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvHeadLeftTitle = null;
    target.txvHeadRight = null;
    target.recyclerViewMyCollection = null;
    target.swipeRefreshMyCollection = null;
    target.lilCollectionBtn = null;
    target.imvHeadLeft = null;
    target.viewStatusBar = null;
    target.relTheIncHead = null;
    target.btnColorEditCancel = null;
    target.btnColorEditDelete = null;

    // Clearing the listeners removes each view's reference to the fragment, held through the
    // target captured by the anonymous listener.
    headRightClickView.setOnClickListener(null);
    headRightClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
  }
}
