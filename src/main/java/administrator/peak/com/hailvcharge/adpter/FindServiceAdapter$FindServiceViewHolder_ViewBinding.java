/*
 * Binds one service row's icon and name views to a FindServiceAdapter.FindServiceViewHolder, and
 * releases them again. The constructor looks each view up by id in the row view and casts it to
 * the field's type, and unbind nulls the fields.
 */
package administrator.peak.com.hailvcharge.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class FindServiceAdapter$FindServiceViewHolder_ViewBinding implements Unbinder {
  private FindServiceAdapter.FindServiceViewHolder target;

  @UiThread
  public FindServiceAdapter$FindServiceViewHolder_ViewBinding(
      FindServiceAdapter.FindServiceViewHolder target, View source) {
    this.target = target;

    target.imvFindServiceIcon = Utils.findRequiredViewAsType(source, R.id.imv_find_service_icon, "field 'imvFindServiceIcon'", ImageView.class);
    target.txvFindServiceName = Utils.findRequiredViewAsType(source, R.id.txv_find_service_name, "field 'txvFindServiceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindServiceAdapter.FindServiceViewHolder target = this.target;
    // unbind works only once: target is cleared first, so a second call throws instead of touching
    // the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvFindServiceIcon = null;
    target.txvFindServiceName = null;
  }
}
