/*
 * Connects a coupon-list row holder to its layout. The constructor looks up four text views and
 * the root linear layout in the row view by id and stores them in the holder's fields, and unbind
 * clears them again. Each lookup is required, so a missing id or a view of the wrong type fails
 * when the row is created rather than later, when the adapter writes to the field.
 */
package administrator.peak.com.hailvcharge.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class SelectCouponAdapter$bagAdapterViewHolder_ViewBinding implements Unbinder {
  private SelectCouponAdapter.bagAdapterViewHolder target;

  @UiThread
  public SelectCouponAdapter$bagAdapterViewHolder_ViewBinding(SelectCouponAdapter.bagAdapterViewHolder target,
      View source) {
    this.target = target;

    target.tvbag1 = Utils.findRequiredViewAsType(source, R.id.tv_item_mybag_1, "field 'tvbag1'", TextView.class);
    target.tvbag2 = Utils.findRequiredViewAsType(source, R.id.tv_item_mybag_2, "field 'tvbag2'", TextView.class);
    target.tvbag3 = Utils.findRequiredViewAsType(source, R.id.tv_item_mybag_3, "field 'tvbag3'", TextView.class);
    target.tvbag4 = Utils.findRequiredViewAsType(source, R.id.tv_item_mybag_4, "field 'tvbag4'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.ll_item_mybag_root, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCouponAdapter.bagAdapterViewHolder target = this.target;
    // unbind may run only once: the target reference is cleared first, so a second call throws
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvbag1 = null;
    target.tvbag2 = null;
    target.tvbag3 = null;
    target.tvbag4 = null;
    target.root = null;
  }
}
