/*
 * Wires an InfoPromptDialogFragment to its inflated layout. The constructor resolves the title,
 * message, divider and both buttons by id into the fragment's fields and sends both buttons'
 * clicks to the fragment's onClick. unbind clears those fields and listeners, and may be called
 * only once per binding.
 */
package administrator.peak.com.hailvcharge.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class InfoPromptDialogFragment_ViewBinding implements Unbinder {
  private InfoPromptDialogFragment target;

  /**
   * These separate references to the button views let unbind remove the listeners after the
   * fragment's fields have been nulled.
   */
  private View viewBtnInfoPromptCancel;

  private View viewBtnInfoPromptConfirm;

  @UiThread
  public InfoPromptDialogFragment_ViewBinding(final InfoPromptDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.txvDialogPromptTitle = Utils.findRequiredViewAsType(source, R.id.txv_dialog_prompt_title, "field 'txvDialogPromptTitle'", TextView.class);
    target.txvDialogInfoPrompt = Utils.findRequiredViewAsType(source, R.id.txv_dialog_info_prompt, "field 'txvDialogInfoPrompt'", TextView.class);
    // The divider is stored as a plain View because only its visibility is changed.
    target.viewSubmitDivider = Utils.findRequiredView(source, R.id.view_submit_divider, "field 'viewSubmitDivider'");
    view = Utils.findRequiredView(source, R.id.btn_info_prompt_cancel, "field 'btnInfoPromptCancel' and method 'onClick'");
    target.btnInfoPromptCancel = Utils.castView(view, R.id.btn_info_prompt_cancel, "field 'btnInfoPromptCancel'", Button.class);
    viewBtnInfoPromptCancel = view;
    // The debouncing listener ignores a second click that comes in quick succession, so a double
    // tap leads to a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_info_prompt_confirm, "field 'btnInfoPromptConfirm' and method 'onClick'");
    target.btnInfoPromptConfirm = Utils.castView(view, R.id.btn_info_prompt_confirm, "field 'btnInfoPromptConfirm'", Button.class);
    viewBtnInfoPromptConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoPromptDialogFragment target = this.target;
    // Calling unbind twice throws. The fragment's onDestroyView calls it once for each view it
    // created.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvDialogPromptTitle = null;
    target.txvDialogInfoPrompt = null;
    target.viewSubmitDivider = null;
    target.btnInfoPromptCancel = null;
    target.btnInfoPromptConfirm = null;

    viewBtnInfoPromptCancel.setOnClickListener(null);
    viewBtnInfoPromptCancel = null;
    viewBtnInfoPromptConfirm.setOnClickListener(null);
    viewBtnInfoPromptConfirm = null;
  }
}
