/*
 * Binds the password screen's views to the fragment's fields and forwards clicks on the title, the
 * confirm button and the back icon to the fragment's onClick. ButterKnife.bind in the fragment
 * creates this object and returns it as the Unbinder. unbind may run only once; afterwards the
 * fragment's view fields are null and the three click listeners are removed.
 */
package administrator.peak.com.hailvcharge.frg.user;

import administrator.peak.com.hailvcharge.module.controls.ClearEditText;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class ModifyPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private ModifyPasswordFragment target;

  /**
   * These three views are kept only so that unbind can detach the click listeners set on them.
   */
  private View titleClickView;
  private View confirmClickView;
  private View backClickView;

  @UiThread
  public ModifyPasswordFragment_ViewBinding(final ModifyPasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method when the id is missing from
    // the layout, so the layout must contain every id listed here.
    view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
    target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    titleClickView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable, posted to the main
    // thread, has run, which limits double taps to a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtModifyPasswordOrd = Utils.findRequiredViewAsType(source, R.id.edt_modify_password_ord, "field 'edtModifyPasswordOrd'", ClearEditText.class);
    target.edtModifyPasswordNew = Utils.findRequiredViewAsType(source, R.id.edt_modify_password_new, "field 'edtModifyPasswordNew'", ClearEditText.class);
    target.edtModifyPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.edt_modify_password_repeat, "field 'edtModifyPasswordRepeat'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_modify_password_confirm_modify, "field 'btnModifyPasswordConfirmModify' and method 'onClick'");
    target.btnModifyPasswordConfirmModify = Utils.castView(view, R.id.btn_modify_password_confirm_modify, "field 'btnModifyPasswordConfirmModify'", Button.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordFragment target = this.target;
    // A second call throws here instead of failing later on the click views, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvHeadLeftTitle = null;
    target.edtModifyPasswordOrd = null;
    target.edtModifyPasswordNew = null;
    target.edtModifyPasswordRepeat = null;
    target.btnModifyPasswordConfirmModify = null;
    target.imvHeadLeft = null;
    target.viewStatusBar = null;
    target.relTheIncHead = null;

    // Removing the listeners drops each view's reference to the fragment, which is held through
    // the anonymous listener's captured target.
    titleClickView.setOnClickListener(null);
    titleClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
