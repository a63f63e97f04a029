/*
 * Binds SkinPeelerFragment's views by id and routes clicks on the back icon, title and three skin
 * rows to its onClick. The constructor looks up each required view, casts it to the field's type
 * and stores it in the fragment. It also keeps the clickable views here so unbind can remove their
 * listeners. unbind may run once: it clears the fragment's fields and the listeners, and a second
 * call throws.
 */
package administrator.peak.com.hailvcharge.frg.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class SkinPeelerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks that the bindings were already cleared.
   */
  private SkinPeelerFragment target;

  /**
   * These five references exist only so unbind can detach the click listeners set in the
   * constructor.
   */
  private View viewImvHeadLeft;

  private View viewTxvHeadLeftTitle;

  private View viewTxvSkinGreen;

  private View viewTxvSkinBiue;

  private View viewTxvSkinRed;

  @UiThread
  public SkinPeelerFragment_ViewBinding(final SkinPeelerFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception raised when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
    target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    viewTxvHeadLeftTitle = view;
    // ButterKnife's debouncing listener ignores a rapid repeat click, then forwards the view to
    // the fragment's single onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_skin_green, "field 'txvSkinGreen' and method 'onClick'");
    target.txvSkinGreen = Utils.castView(view, R.id.txv_skin_green, "field 'txvSkinGreen'", TextView.class);
    viewTxvSkinGreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_skin_biue, "field 'txvSkinBiue' and method 'onClick'");
    target.txvSkinBiue = Utils.castView(view, R.id.txv_skin_biue, "field 'txvSkinBiue'", TextView.class);
    viewTxvSkinBiue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_skin_red, "field 'txvSkinRed' and method 'onClick'");
    target.txvSkinRed = Utils.castView(view, R.id.txv_skin_red, "field 'txvSkinRed'", TextView.class);
    viewTxvSkinRed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    viewImvHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The status bar and header are bound without listeners, so no extra references to them are
    // kept here.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkinPeelerFragment target = this.target;
    // A second unbind fails at once instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvHeadLeftTitle = null;
    target.txvSkinGreen = null;
    target.txvSkinBiue = null;
    target.txvSkinRed = null;
    target.imvHeadLeft = null;
    target.viewStatusBar = null;
    target.relTheIncHead = null;

    // Listeners are removed so the views stop holding references back to the fragment.
    viewTxvHeadLeftTitle.setOnClickListener(null);
    viewTxvHeadLeftTitle = null;
    viewTxvSkinGreen.setOnClickListener(null);
    viewTxvSkinGreen = null;
    viewTxvSkinBiue.setOnClickListener(null);
    viewTxvSkinBiue = null;
    viewTxvSkinRed.setOnClickListener(null);
    viewTxvSkinRed = null;
    viewImvHeadLeft.setOnClickListener(null);
    viewImvHeadLeft = null;
  }
}
