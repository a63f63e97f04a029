/*
 * Connects an OptionAdapter row holder to its layout by looking up the title TextView in the row
 * view and storing it on the holder, then clears that reference again on unbind.
 */
package administrator.peak.com.hailvcharge.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class OptionAdapter$OptionAdapterViewHolder_ViewBinding implements Unbinder {
  private OptionAdapter.OptionAdapterViewHolder target;

  @UiThread
  public OptionAdapter$OptionAdapterViewHolder_ViewBinding(
      OptionAdapter.OptionAdapterViewHolder target, View source) {
    this.target = target;

    target.txvSelectDialogTitle = Utils.findRequiredViewAsType(source, R.id.txv_select_dialog_title, "field 'txvSelectDialogTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionAdapter.OptionAdapterViewHolder target = this.target;
    // A binding can be cleared only once. A second call finds target already null and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvSelectDialogTitle = null;
  }
}
