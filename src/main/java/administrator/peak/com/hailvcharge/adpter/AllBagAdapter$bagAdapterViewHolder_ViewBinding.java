/*
 * Binds the four views of a coupon row into the holder's fields by id, failing at once with the
 * field's name if the layout lacks one. unbind clears the fields again.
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

public class AllBagAdapter$bagAdapterViewHolder_ViewBinding implements Unbinder {
  private AllBagAdapter.bagAdapterViewHolder target;

  @UiThread
  public AllBagAdapter$bagAdapterViewHolder_ViewBinding(AllBagAdapter.bagAdapterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup also checks the view's class, so changing the layout to another widget type
    // fails here instead of later.
    target.tvbag1 = Utils.findRequiredViewAsType(source, R.id.tv_item_mybag_1, "field 'tvbag1'", TextView.class);
    target.tvbag2 = Utils.findRequiredViewAsType(source, R.id.tv_item_mybag_2, "field 'tvbag2'", TextView.class);
    target.tvbag3 = Utils.findRequiredViewAsType(source, R.id.tv_item_mybag_3, "field 'tvbag3'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.ll_item_mybag_root, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllBagAdapter.bagAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so a second unbind throws instead of clearing twice.
    this.target = null;

    target.tvbag1 = null;
    target.tvbag2 = null;
    target.tvbag3 = null;
    target.root = null;
  }
}
