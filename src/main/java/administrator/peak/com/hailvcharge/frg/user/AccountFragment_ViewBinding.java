/*
 * Connects AccountFragment to its inflated layout. For each required view, the constructor looks
 * up the id, checks the widget type and stores the view in the fragment's field. For the ten
 * clickable ids it also keeps the view here and installs a debouncing listener that forwards to
 * target.onClick. unbind reverses this: it nulls the fragment's fields, then detaches and drops
 * each stored view's listener. Each binding instance must be unbound exactly once, because a
 * second unbind throws.
 */
package administrator.peak.com.hailvcharge.frg.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it as the already-unbound check.
   */
  private AccountFragment target;

  /**
   * These ten views are kept only so unbind can later clear each listener.
   */
  private View imvHeadLeftView;
  private View titleView;
  private View selected50View;
  private View selected100View;
  private View selected200View;
  private View selected500View;
  private View wechatCheckView;
  private View alipayCheckView;
  private View confirmChargeView;
  private View withdrawView;

  @UiThread
  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    // Reused for every clickable lookup; it is reassigned before each cast, store and listener
    // install.
    View view;
    // findRequiredView fails at bind time if the id is absent. Its description names both the
    // field and the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    // castView checks the widget type, so a layout using a different widget for this id fails here
    // rather than on first use.
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    imvHeadLeftView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous click's re-enable is
    // still pending, which filters rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is final so the anonymous listener can capture it. The listener keeps that
        // reference after this.target is cleared, which is why unbind also removes the listeners.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
    target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views get no listener and are not stored in a private field.
    target.txvAccountMoney = Utils.findRequiredViewAsType(source, R.id.txv_account_money, "field 'txvAccountMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_account_selected_50, "field 'txvAccountSelected50' and method 'onClick'");
    target.txvAccountSelected50 = Utils.castView(view, R.id.txv_account_selected_50, "field 'txvAccountSelected50'", TextView.class);
    selected50View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_account_selected_100, "field 'txvAccountSelected100' and method 'onClick'");
    target.txvAccountSelected100 = Utils.castView(view, R.id.txv_account_selected_100, "field 'txvAccountSelected100'", TextView.class);
    selected100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_account_selected_200, "field 'txvAccountSelected200' and method 'onClick'");
    target.txvAccountSelected200 = Utils.castView(view, R.id.txv_account_selected_200, "field 'txvAccountSelected200'", TextView.class);
    selected200View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_account_selected_500, "field 'txvAccountSelected500' and method 'onClick'");
    target.txvAccountSelected500 = Utils.castView(view, R.id.txv_account_selected_500, "field 'txvAccountSelected500'", TextView.class);
    selected500View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_account_wechat_check, "field 'txvAccountWechatCheck' and method 'onClick'");
    target.txvAccountWechatCheck = Utils.castView(view, R.id.txv_account_wechat_check, "field 'txvAccountWechatCheck'", TextView.class);
    wechatCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_account_alipay_check, "field 'txvAccountAlipayCheck' and method 'onClick'");
    target.txvAccountAlipayCheck = Utils.castView(view, R.id.txv_account_alipay_check, "field 'txvAccountAlipayCheck'", TextView.class);
    alipayCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_account_confirm_charge, "field 'btnAccountConfirmCharge' and method 'onClick'");
    target.btnAccountConfirmCharge = Utils.castView(view, R.id.btn_account_confirm_charge, "field 'btnAccountConfirmCharge'", Button.class);
    confirmChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edtAccountChargeMoney = Utils.findRequiredViewAsType(source, R.id.edt_account_charge_money, "field 'edtAccountChargeMoney'", EditText.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_account_withdraw, "field 'btnAccountWithdraw' and method 'onClick'");
    target.btnAccountWithdraw = Utils.castView(view, R.id.btn_account_withdraw, "field 'btnAccountWithdraw'", Button.class);
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared first, so the fragment holds no views after onDestroyView.
    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.txvAccountMoney = null;
    target.txvAccountSelected50 = null;
    target.txvAccountSelected100 = null;
    target.txvAccountSelected200 = null;
    target.txvAccountSelected500 = null;
    target.txvAccountWechatCheck = null;
    target.txvAccountAlipayCheck = null;
    target.btnAccountConfirmCharge = null;
    target.edtAccountChargeMoney = null;
    target.viewStatusBar = null;
    target.relTheIncHead = null;
    target.btnAccountWithdraw = null;
    target.viewDivider = null;

    // Listeners are removed before the view references are dropped, since each anonymous listener
    // still refers to the fragment.
    imvHeadLeftView.setOnClickListener(null);
    imvHeadLeftView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    selected50View.setOnClickListener(null);
    selected50View = null;
    selected100View.setOnClickListener(null);
    selected100View = null;
    selected200View.setOnClickListener(null);
    selected200View = null;
    selected500View.setOnClickListener(null);
    selected500View = null;
    wechatCheckView.setOnClickListener(null);
    wechatCheckView = null;
    alipayCheckView.setOnClickListener(null);
    alipayCheckView = null;
    confirmChargeView.setOnClickListener(null);
    confirmChargeView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
  }
}
