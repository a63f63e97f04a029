/*
 * Binds the four text views and the root layout of one coupon row to a
 * MyBagAdapter.bagAdapterViewHolder, and clears them on unbind. Each is found by id in the row
 * view and cast to its field type, and a missing id makes findRequiredViewAsType throw. A second
 * unbind call throws because target has already been cleared.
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

public class MyBagAdapter$bagAdapterViewHolder_ViewBinding implements Unbinder {
  private MyBagAdapter.bagAdapterViewHolder target;

  @UiThread
  public MyBagAdapter$bagAdapterViewHolder_ViewBinding(MyBagAdapter.bagAdapterViewHolder target,
      View source) {
    this.target = target;

    target.tvbag1 = Utils.findRequiredViewAsType(source, R.id.tv_item_mybag_1, "field 'tvbag1'", TextView.class);
    target.tvbag2 = Utils.findRequiredViewAsType(source, R.id.tv_item_mybag_2, "field 'tvbag2'", TextView.class);
    target.tvbag3 = Utils.findRequiredViewAsType(source, R.id.tv_item_mybag_3, "field 'tvbag3'", TextView.class);
    target.tvbag4 = Utils.findRequiredViewAsType(source, R.id.tv_item_mybag_4, "field 'tvbag4'", TextView.class);
    // root is the LinearLayout whose background the adapter swaps according to coupon type.
    target.root = Utils.findRequiredViewAsType(source, R.id.ll_item_mybag_root, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBagAdapter.bagAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvbag1 = null;
    target.tvbag2 = null;
    target.tvbag3 = null;
    target.tvbag4 = null;
    target.root = null;
  }
}
