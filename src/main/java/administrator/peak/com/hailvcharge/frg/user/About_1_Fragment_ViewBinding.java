/*
 * Fills About_1_Fragment's three view fields from the inflated layout and clears them again on
 * unbind. A missing id or a wrong widget type fails at bind time, and the error names the field.
 */
package administrator.peak.com.hailvcharge.frg.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class About_1_Fragment_ViewBinding implements Unbinder {
  private About_1_Fragment target;

  @UiThread
  public About_1_Fragment_ViewBinding(About_1_Fragment target, View source) {
    this.target = target;

    target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    About_1_Fragment target = this.target;
    // Clearing target before the fields makes a second unbind throw, so every bind must be paired
    // with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvHeadLeftTitle = null;
    target.relTheIncHead = null;
    target.viewStatusBar = null;
  }
}
