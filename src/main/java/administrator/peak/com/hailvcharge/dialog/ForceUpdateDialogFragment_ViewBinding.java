/*
 * Binds the update dialog's views for ButterKnife. The constructor finds each required view by id
 * in the inflated layout, stores it in the fragment's field and routes both buttons' clicks to the
 * fragment's onClick. unbind reverses this: it nulls every field and removes the two click
 * listeners. A second call to unbind throws.
 */
package administrator.peak.com.hailvcharge.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class ForceUpdateDialogFragment_ViewBinding implements Unbinder {
  private ForceUpdateDialogFragment target;

  /**
   * The button views are kept here, apart from the target's fields, so unbind can still detach
   * their listeners after the fields are nulled.
   */
  private View viewCancel;

  private View viewConfirm;

  @UiThread
  public ForceUpdateDialogFragment_ViewBinding(final ForceUpdateDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.relForceUpdateFailContent = Utils.findRequiredViewAsType(source, R.id.rel_force_update_fail_content, "field 'relForceUpdateFailContent'", RelativeLayout.class);
    target.txvForceUpdateTitle = Utils.findRequiredViewAsType(source, R.id.txv_force_update_title, "field 'txvForceUpdateTitle'", TextView.class);
    target.txvForceUpdatePressText = Utils.findRequiredViewAsType(source, R.id.txv_force_update_press_text, "field 'txvForceUpdatePressText'", TextView.class);
    target.pressForceUpdatePress = Utils.findRequiredViewAsType(source, R.id.press_force_update_press, "field 'pressForceUpdatePress'", ProgressBar.class);
    target.txvForceUpdatePressNum = Utils.findRequiredViewAsType(source, R.id.txv_force_update_press_num, "field 'txvForceUpdatePressNum'", TextView.class);
    target.lilForceUpdateContent = Utils.findRequiredViewAsType(source, R.id.lil_force_update_content, "field 'lilForceUpdateContent'", LinearLayout.class);
    target.imvForceUpdateIcon = Utils.findRequiredViewAsType(source, R.id.imv_force_update_icon, "field 'imvForceUpdateIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_force_update_cancel, "field 'btnForceUpdateCancel' and method 'onClick'");
    target.btnForceUpdateCancel = Utils.castView(view, R.id.btn_force_update_cancel, "field 'btnForceUpdateCancel'", Button.class);
    viewCancel = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_force_update_confirm, "field 'btnForceUpdateConfirm' and method 'onClick'");
    target.btnForceUpdateConfirm = Utils.castView(view, R.id.btn_force_update_confirm, "field 'btnForceUpdateConfirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lilForceUpdateButton = Utils.findRequiredViewAsType(source, R.id.lil_force_update_button, "field 'lilForceUpdateButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForceUpdateDialogFragment target = this.target;
    // Clearing target first makes any later unbind throw, so the fragment must unbind exactly once
    // per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relForceUpdateFailContent = null;
    target.txvForceUpdateTitle = null;
    target.txvForceUpdatePressText = null;
    target.pressForceUpdatePress = null;
    target.txvForceUpdatePressNum = null;
    target.lilForceUpdateContent = null;
    target.imvForceUpdateIcon = null;
    target.btnForceUpdateCancel = null;
    target.btnForceUpdateConfirm = null;
    target.lilForceUpdateButton = null;

    // Removing the listeners stops the buttons from holding the anonymous classes that reference
    // the fragment.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
