/*
 * Fills FindFragment's five view fields from its inflated layout, looking up each by id and
 * casting it to the field's type; it fails with the quoted description if an id is absent. No
 * click listeners are attached, so unbind only has to clear the fields.
 */
package administrator.peak.com.hailvcharge.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  @UiThread
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    target.imvHeadLeft = Utils.findRequiredViewAsType(source, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.recyclerViewFindService = Utils.findRequiredViewAsType(source, R.id.recycler_view_find_service, "field 'recyclerViewFindService'", RecyclerView.class);
    target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // A null target marks bindings already released, so a second unbind throws; FindFragment calls
    // unbind in every onDestroyView and binds again in onCreateView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvHeadLeft = null;
    target.txvHeadTitle = null;
    target.viewStatusBar = null;
    target.recyclerViewFindService = null;
    target.relTheIncHead = null;
  }
}
