/*
 * Binds the four view fields of the service row holder (the row layout, icon, name and hint) to
 * views found by id. Each lookup fails at construction if the view is missing or of another type.
 * unbind nulls all four fields once and throws if it is called again. No click listeners are
 * attached here; the holder sets its own on the row.
 */
package administrator.peak.com.hailvcharge.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class FindMoreServiceAdapter$FindServiceViewHolder_ViewBinding implements Unbinder {
  private FindMoreServiceAdapter.FindServiceViewHolder target;

  @UiThread
  public FindMoreServiceAdapter$FindServiceViewHolder_ViewBinding(
      FindMoreServiceAdapter.FindServiceViewHolder target, View source) {
    this.target = target;

    // Each error message names its field, so a missing id can be traced to that field.
    target.relFindMoreService = Utils.findRequiredViewAsType(source, R.id.rel_find_more_service, "field 'relFindMoreService'", RelativeLayout.class);
    target.imvFindMoreServiceIcon = Utils.findRequiredViewAsType(source, R.id.imv_find_more_service_icon, "field 'imvFindMoreServiceIcon'", ImageView.class);
    target.txvFindMoreServiceName = Utils.findRequiredViewAsType(source, R.id.txv_find_more_service_name, "field 'txvFindMoreServiceName'", TextView.class);
    target.txvFindMoreServiceHint = Utils.findRequiredViewAsType(source, R.id.txv_find_more_service_hint, "field 'txvFindMoreServiceHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindMoreServiceAdapter.FindServiceViewHolder target = this.target;
    // Guards against a second call to unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relFindMoreService = null;
    target.imvFindMoreServiceIcon = null;
    target.txvFindMoreServiceName = null;
    target.txvFindMoreServiceHint = null;
  }
}
