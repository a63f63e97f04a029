/*
 * Connects SelectDialogFragment to its inflated layout. The constructor finds the list, title and
 * cancel views and assigns them to the fragment's fields. It also routes cancel-button clicks to
 * cancel() through a debouncing listener. unbind reverses this by nulling the fields and removing
 * the listener, and it may run only once.
 */
package administrator.peak.com.hailvcharge.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class SelectDialogFragment_ViewBinding implements Unbinder {
  private SelectDialogFragment target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View cancelButtonView;

  @UiThread
  public SelectDialogFragment_ViewBinding(final SelectDialogFragment target, View source) {
    this.target = target;

    View view;
    target.recSelectDialogOption = Utils.findRequiredViewAsType(source, R.id.rec_select_dialog_option, "field 'recSelectDialogOption'", RecyclerView.class);
    // Butter Knife's findRequiredView throws when the id is missing from the layout, so the layout
    // must contain the cancel button.
    view = Utils.findRequiredView(source, R.id.btn_select_dialog_option_cancel, "field 'btnSelectDialogOptionCancel' and method 'cancel'");
    target.btnSelectDialogOptionCancel = Utils.castView(view, R.id.btn_select_dialog_option_cancel, "field 'btnSelectDialogOptionCancel'", Button.class);
    cancelButtonView = view;
    // The debouncing listener filters rapid repeated clicks, so a burst of taps does not call
    // cancel() several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancel();
      }
    });
    target.txvSelectDialogTitle = Utils.findRequiredViewAsType(source, R.id.txv_select_dialog_title, "field 'txvSelectDialogTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDialogFragment target = this.target;
    // target doubles as the bound flag, so a second unbind fails here before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recSelectDialogOption = null;
    target.btnSelectDialogOptionCancel = null;
    target.txvSelectDialogTitle = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
