/*
 * Connects a HintDialogFragment to its inflated view tree. The constructor looks up the icon,
 * title, message and two buttons by id, stores them in the fragment's fields, and sends clicks on
 * both buttons to the fragment's single onClick. unbind reverses this and may run only once per
 * binding; after it, the fragment's view fields are null.
 */
package administrator.peak.com.hailvcharge.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class HintDialogFragment_ViewBinding implements Unbinder {
  private HintDialogFragment target;

  /**
   * Kept apart from the fragment's button field so that unbind can still detach the listener after
   * it has nulled the fragment's fields.
   */
  private View viewBtnHintCancel;

  private View viewBtnHintConfirm;

  @UiThread
  public HintDialogFragment_ViewBinding(final HintDialogFragment target, View source) {
    this.target = target;

    View view;
    target.imvHintDialogFrgIcon = Utils.findRequiredViewAsType(source, R.id.imv_hint_dialog_frg_icon, "field 'imvHintDialogFrgIcon'", ImageView.class);
    target.txvHintDialogFrgTitle = Utils.findRequiredViewAsType(source, R.id.txv_hint_dialog_frg_title, "field 'txvHintDialogFrgTitle'", TextView.class);
    // Looked up as a plain View first so one reference serves both the typed field and the click
    // listener. A missing id makes the lookup throw, with the quoted description in the message.
    view = Utils.findRequiredView(source, R.id.btn_hint_cancel, "field 'btnHintCancel' and method 'onClick'");
    target.btnHintCancel = Utils.castView(view, R.id.btn_hint_cancel, "field 'btnHintCancel'", Button.class);
    viewBtnHintCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons call the same onClick, so the fragment tells them apart by the clicked
        // view's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hint_confirm, "field 'btnHintConfirm' and method 'onClick'");
    target.btnHintConfirm = Utils.castView(view, R.id.btn_hint_confirm, "field 'btnHintConfirm'", Button.class);
    viewBtnHintConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvHintDialogFrgText = Utils.findRequiredViewAsType(source, R.id.txv_hint_dialog_frg_text, "field 'txvHintDialogFrgText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HintDialogFragment target = this.target;
    // A second call fails here instead of calling setOnClickListener on the view references that
    // were already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvHintDialogFrgIcon = null;
    target.txvHintDialogFrgTitle = null;
    target.btnHintCancel = null;
    target.btnHintConfirm = null;
    target.txvHintDialogFrgText = null;

    viewBtnHintCancel.setOnClickListener(null);
    viewBtnHintCancel = null;
    viewBtnHintConfirm.setOnClickListener(null);
    viewBtnHintConfirm = null;
  }
}
