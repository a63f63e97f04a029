/*
 * Binds SystemNewsFragment's views by id and sends clicks on the back icon, title, header right
 * button, cancel and delete buttons to its onClick. The list, refresh layout, button bar, status
 * bar and header are stored in the fragment's fields without listeners. Clickable views are also
 * kept in this class so unbind can detach their listeners. unbind runs once: it nulls the
 * fragment's fields, removes the listeners and throws on a second call.
 */
package administrator.peak.com.hailvcharge.frg.system;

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

public class SystemNewsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private SystemNewsFragment target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View viewImvHeadLeft;

  private View viewTxvHeadLeftTitle;

  private View viewBtnSystemNewsEditCancel;

  private View viewBtnSystemNewsEditDelete;

  private View viewTxvHeadRight;

  @UiThread
  public SystemNewsFragment_ViewBinding(final SystemNewsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step and throws, naming the field, if the id
    // is missing or the view has another type.
    target.recyclerViewSystemNews = Utils.findRequiredViewAsType(source, R.id.recycler_view_system_news, "field 'recyclerViewSystemNews'", RecyclerView.class);
    target.swipeRefreshSystemNews = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_system_news, "field 'swipeRefreshSystemNews'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
    target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    viewTxvHeadLeftTitle = view;
    // The debouncing listener ignores a rapid repeat click, then forwards to the fragment's
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The header right button shares onClick; the fragment then reads its tag to choose between
    // edit, select all and clear selection.
    view = Utils.findRequiredView(source, R.id.txv_head_right, "field 'txvHeadRight' and method 'onClick'");
    target.txvHeadRight = Utils.castView(view, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
    viewTxvHeadRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_system_news_edit_cancel, "field 'btnSystemNewsEditCancel' and method 'onClick'");
    target.btnSystemNewsEditCancel = Utils.castView(view, R.id.btn_system_news_edit_cancel, "field 'btnSystemNewsEditCancel'", Button.class);
    viewBtnSystemNewsEditCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_system_news_edit_delete, "field 'btnSystemNewsEditDelete' and method 'onClick'");
    target.btnSystemNewsEditDelete = Utils.castView(view, R.id.btn_system_news_edit_delete, "field 'btnSystemNewsEditDelete'", Button.class);
    viewBtnSystemNewsEditDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The button bar is shown and hidden by the fragment itself, so it needs no listener.
    target.lilSystemNewsBtn = Utils.findRequiredViewAsType(source, R.id.lil_system_news_btn, "field 'lilSystemNewsBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    viewImvHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNewsFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so any later callback that touches them
    // sees null.
    target.recyclerViewSystemNews = null;
    target.swipeRefreshSystemNews = null;
    target.txvHeadLeftTitle = null;
    target.txvHeadRight = null;
    target.btnSystemNewsEditCancel = null;
    target.btnSystemNewsEditDelete = null;
    target.lilSystemNewsBtn = null;
    target.imvHeadLeft = null;
    target.viewStatusBar = null;
    target.relTheIncHead = null;

    // Detaching the listeners drops the views' references back to the fragment.
    viewTxvHeadLeftTitle.setOnClickListener(null);
    viewTxvHeadLeftTitle = null;
    viewTxvHeadRight.setOnClickListener(null);
    viewTxvHeadRight = null;
    viewBtnSystemNewsEditCancel.setOnClickListener(null);
    viewBtnSystemNewsEditCancel = null;
    viewBtnSystemNewsEditDelete.setOnClickListener(null);
    viewBtnSystemNewsEditDelete = null;
    viewImvHeadLeft.setOnClickListener(null);
    viewImvHeadLeft = null;
  }
}
