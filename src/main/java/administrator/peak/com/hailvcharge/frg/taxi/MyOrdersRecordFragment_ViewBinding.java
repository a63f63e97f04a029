/*
 * Attaches MyOrdersRecordFragment to its layout. The constructor finds ten views by id and assigns
 * them to the fragment's fields. It gives the header back image, the header right text and the two
 * edit buttons click listeners, and each of them calls the fragment's single onClick. A reference
 * to each clickable view is kept so unbind can remove its listener after nulling the fragment's
 * fields, and a second unbind call throws.
 */
package administrator.peak.com.hailvcharge.frg.taxi;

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

public class MyOrdersRecordFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a null value means the bindings are gone.
   */
  private MyOrdersRecordFragment target;

  /**
   * This field and the three below exist only so unbind can still reach the clickable views after
   * the fragment's own fields are set to null.
   */
  private View viewHeadRight;

  private View viewHeadLeft;

  private View viewEditCancel;

  private View viewEditDelete;

  @UiThread
  public MyOrdersRecordFragment_ViewBinding(final MyOrdersRecordFragment target, View source) {
    this.target = target;

    View view;
    target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    // Clickable views are found with findRequiredView and cast in a separate step. The plain View
    // receives the listener and the typed one goes into the field. Either step throws with the
    // quoted description if the id is absent or the type is wrong.
    view = Utils.findRequiredView(source, R.id.txv_head_right, "field 'txvHeadRight' and method 'onClick'");
    target.txvHeadRight = Utils.castView(view, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
    viewHeadRight = view;
    // Each debouncing listener drops rapid repeat clicks, then forwards the click to onClick,
    // which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerViewMyOrdersRecord = Utils.findRequiredViewAsType(source, R.id.recycler_view_my_orders_record, "field 'recyclerViewMyOrdersRecord'", RecyclerView.class);
    target.swipeRefreshMyOrdersRecord = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_my_orders_record, "field 'swipeRefreshMyOrdersRecord'", SwipeRefreshLayout.class);
    target.lilMyOrdersRecordBtn = Utils.findRequiredViewAsType(source, R.id.lil_my_orders_record_btn, "field 'lilMyOrdersRecordBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    viewHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
    // No cast is needed, since viewStatusBar is a plain View field.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    view = Utils.findRequiredView(source, R.id.btn_color_edit_cancel, "field 'btnColorEditCancel' and method 'onClick'");
    target.btnColorEditCancel = Utils.castView(view, R.id.btn_color_edit_cancel, "field 'btnColorEditCancel'", Button.class);
    viewEditCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_color_edit_delete, "field 'btnColorEditDelete' and method 'onClick'");
    target.btnColorEditDelete = Utils.castView(view, R.id.btn_color_edit_delete, "field 'btnColorEditDelete'", Button.class);
    viewEditDelete = view;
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
    MyOrdersRecordFragment target = this.target;
    // Fails on a second call, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, later code in the fragment sees null rather than a detached
    // view, which is what the delayed refresh check relies on.
    target.txvHeadLeftTitle = null;
    target.txvHeadRight = null;
    target.recyclerViewMyOrdersRecord = null;
    target.swipeRefreshMyOrdersRecord = null;
    target.lilMyOrdersRecordBtn = null;
    target.imvHeadLeft = null;
    target.relTheIncHead = null;
    target.viewStatusBar = null;
    target.btnColorEditCancel = null;
    target.btnColorEditDelete = null;

    // Each listener is removed from its saved view, because every anonymous listener holds the
    // fragment as target.
    viewHeadRight.setOnClickListener(null);
    viewHeadRight = null;
    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;
    viewEditCancel.setOnClickListener(null);
    viewEditCancel = null;
    viewEditDelete.setOnClickListener(null);
    viewEditDelete = null;
  }
}
