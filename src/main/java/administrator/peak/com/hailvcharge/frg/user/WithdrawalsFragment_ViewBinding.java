/*
 * Connects WithdrawalsFragment's fields to the views in its inflated layout. The constructor finds
 * each required id, casts it into the fragment field, and gives four views a debouncing click
 * listener that calls the fragment's onClick(View). unbind() reverses this by nulling the ten
 * bound fields and removing those four listeners, and it accepts only one call. Construction must
 * happen on the UI thread.
 */
package administrator.peak.com.hailvcharge.frg.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class WithdrawalsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks the bindings as already released.
   */
  private WithdrawalsFragment target;

  /**
   * Views carrying click listeners, kept so unbind() can detach them after the fragment fields are
   * cleared.
   */
  private View viewHeadLeftTitle;

  private View viewWithdrawalsModify;

  private View viewWithdrawalsConfirm;

  private View viewHeadLeft;

  /**
   * A missing id or a view of the wrong class makes findRequiredView or castView throw
   * IllegalStateException, with the quoted field or method name in the message, so layout
   * mismatches surface at binding rather than as null fields later.
   */
  @UiThread
  public WithdrawalsFragment_ViewBinding(final WithdrawalsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
    target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    viewHeadLeftTitle = view;
    // Each listener captures target and forwards to its onClick. The debouncing base class drops
    // extra clicks until the main thread handles its next posted message, so a quick double tap is
    // delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvAccountWithdrawalsBankName = Utils.findRequiredViewAsType(source, R.id.txv_account_withdrawals_bank_name, "field 'txvAccountWithdrawalsBankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_account_withdrawals_modify, "field 'btnAccountWithdrawalsModify' and method 'onClick'");
    target.btnAccountWithdrawalsModify = Utils.castView(view, R.id.btn_account_withdrawals_modify, "field 'btnAccountWithdrawalsModify'", Button.class);
    viewWithdrawalsModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtAccountWithdrawalsBankCardNo = Utils.findRequiredViewAsType(source, R.id.edt_account_withdrawals_bank_card_no, "field 'edtAccountWithdrawalsBankCardNo'", EditText.class);
    target.edtAccountWithdrawalsMoney = Utils.findRequiredViewAsType(source, R.id.edt_account_withdrawals_money, "field 'edtAccountWithdrawalsMoney'", EditText.class);
    target.txvAccountWithdrawalsBalance = Utils.findRequiredViewAsType(source, R.id.txv_account_withdrawals_balance, "field 'txvAccountWithdrawalsBalance'", TextView.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    view = Utils.findRequiredView(source, R.id.btn_account_withdrawals_confirm, "field 'btnAccountWithdrawalsConfirm' and method 'onClick'");
    target.btnAccountWithdrawalsConfirm = Utils.castView(view, R.id.btn_account_withdrawals_confirm, "field 'btnAccountWithdrawalsConfirm'", Button.class);
    viewWithdrawalsConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow has no field in the fragment, so it is looked up only for its click listener
    // and stored here for unbind().
    view = Utils.findRequiredView(source, R.id.imv_head_left, "method 'onClick'");
    viewHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears target first so a repeated call throws. It then nulls each fragment field and removes
   * the listeners, which would otherwise keep the fragment reachable through its old views.
   */
  @Override
  @CallSuper
  public void unbind() {
    WithdrawalsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvHeadLeftTitle = null;
    target.txvAccountWithdrawalsBankName = null;
    target.btnAccountWithdrawalsModify = null;
    target.edtAccountWithdrawalsBankCardNo = null;
    target.edtAccountWithdrawalsMoney = null;
    target.txvAccountWithdrawalsBalance = null;
    target.viewStatusBar = null;
    target.relTheIncHead = null;
    target.viewDivider = null;
    target.btnAccountWithdrawalsConfirm = null;

    viewHeadLeftTitle.setOnClickListener(null);
    viewHeadLeftTitle = null;
    viewWithdrawalsModify.setOnClickListener(null);
    viewWithdrawalsModify = null;
    viewWithdrawalsConfirm.setOnClickListener(null);
    viewWithdrawalsConfirm = null;
    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;
  }
}
