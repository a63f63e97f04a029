/*
 * Looks up the txv_info view in the inflated layout and stores it in the fragment's txvInfo field,
 * failing if it is missing or is not a TextView; unbind clears the field again.
 */
package administrator.peak.com.hailvcharge.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class ProgressBarDialogFragment_ViewBinding implements Unbinder {
  private ProgressBarDialogFragment target;

  @UiThread
  public ProgressBarDialogFragment_ViewBinding(ProgressBarDialogFragment target, View source) {
    this.target = target;

    target.txvInfo = Utils.findRequiredViewAsType(source, R.id.txv_info, "field 'txvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressBarDialogFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvInfo = null;
  }
}
