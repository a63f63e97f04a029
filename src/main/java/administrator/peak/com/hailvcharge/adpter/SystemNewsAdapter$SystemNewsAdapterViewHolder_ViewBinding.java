/*
 * Connects a system-news row holder to its layout. The constructor looks up four text views and
 * two image views by id and routes clicks on the check image to the holder's onClick through a
 * debouncing listener. unbind clears those fields, removes that listener and drops the kept
 * reference to the check view. Missing or wrongly typed views fail when the row is created.
 */
package administrator.peak.com.hailvcharge.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class SystemNewsAdapter$SystemNewsAdapterViewHolder_ViewBinding implements Unbinder {
  private SystemNewsAdapter.SystemNewsAdapterViewHolder target;

  /**
   * Kept so that unbind can detach the click listener from the same view the constructor attached
   * it to.
   */
  private View checkView;

  @UiThread
  public SystemNewsAdapter$SystemNewsAdapterViewHolder_ViewBinding(final SystemNewsAdapter.SystemNewsAdapterViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.txvSystemNewsTitle = Utils.findRequiredViewAsType(source, R.id.txv_system_news_title, "field 'txvSystemNewsTitle'", TextView.class);
    target.txvSystemNewsDate = Utils.findRequiredViewAsType(source, R.id.txv_system_news_date, "field 'txvSystemNewsDate'", TextView.class);
    target.txvSystemNewsTime = Utils.findRequiredViewAsType(source, R.id.txv_system_news_time, "field 'txvSystemNewsTime'", TextView.class);
    target.txvSystemNewsContent = Utils.findRequiredViewAsType(source, R.id.txv_system_news_content, "field 'txvSystemNewsContent'", TextView.class);
    target.imvSystemsNewsRight = Utils.findRequiredViewAsType(source, R.id.imv_systems_news_right, "field 'imvSystemsNewsRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imv_systems_news_check, "field 'imvSystemsNewsCheck' and method 'onClick'");
    target.imvSystemsNewsCheck = Utils.castView(view, R.id.imv_systems_news_check, "field 'imvSystemsNewsCheck'", ImageView.class);
    checkView = view;
    // The debouncing listener filters out rapid repeat clicks, so one tap does not toggle the
    // selection twice.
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
    SystemNewsAdapter.SystemNewsAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvSystemNewsTitle = null;
    target.txvSystemNewsDate = null;
    target.txvSystemNewsTime = null;
    target.txvSystemNewsContent = null;
    target.imvSystemsNewsRight = null;
    target.imvSystemsNewsCheck = null;

    // The listener holds the target, so it is detached before the reference is dropped.
    checkView.setOnClickListener(null);
    checkView = null;
  }
}
