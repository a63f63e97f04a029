/*
 * Connects ChargeRoutePlanFragment's view fields to views in its inflated layout and sends clicks
 * on three of them to the fragment's onClick. The constructor looks up each id in source, casts
 * the view to the field's type, and keeps the clickable views so unbind can later detach their
 * listeners. unbind may run only once: it drops the target, nulls each bound field and clears the
 * three listeners.
 */
package administrator.peak.com.hailvcharge.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class ChargeRoutePlanFragment_ViewBinding implements Unbinder {
  private ChargeRoutePlanFragment target;

  private View viewBtnRoutePlanNavigation;

  private View viewImvHeadLeft;

  private View viewTxvHeadLeftTitle;

  @UiThread
  public ChargeRoutePlanFragment_ViewBinding(final ChargeRoutePlanFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout,
    // which names the field and method that depend on it.
    view = Utils.findRequiredView(source, R.id.btn_route_plan_navigation, "field 'btnRoutePlanNavigation' and method 'onClick'");
    target.btnRoutePlanNavigation = Utils.castView(view, R.id.btn_route_plan_navigation, "field 'btnRoutePlanNavigation'", Button.class);
    viewBtnRoutePlanNavigation = view;
    // The debouncing wrapper filters rapid repeat clicks before forwarding to target.onClick,
    // where the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lilRoutePlanTab = Utils.findRequiredViewAsType(source, R.id.lil_route_plan_tab, "field 'lilRoutePlanTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    viewImvHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
    target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    viewTxvHeadLeftTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeRoutePlanFragment target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call throws
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRoutePlanNavigation = null;
    target.lilRoutePlanTab = null;
    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.viewStatusBar = null;
    target.relTheIncHead = null;

    // Listeners are cleared on the kept views because those views may outlive the binding, and the
    // listener holds the fragment through target.
    viewBtnRoutePlanNavigation.setOnClickListener(null);
    viewBtnRoutePlanNavigation = null;
    viewImvHeadLeft.setOnClickListener(null);
    viewImvHeadLeft = null;
    viewTxvHeadLeftTitle.setOnClickListener(null);
    viewTxvHeadLeftTitle = null;
  }
}
