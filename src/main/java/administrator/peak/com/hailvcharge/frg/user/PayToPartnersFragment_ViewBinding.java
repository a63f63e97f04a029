/*
 * Connects PayToPartnersFragment's annotated fields and its onClick method to views in the
 * inflated layout, and undoes that wiring on unbind. For each id, the constructor looks up the
 * view with Utils.findRequiredView, which throws if the id is missing, and casts it to the field's
 * type. For the seven clickable ids it also installs a DebouncingOnClickListener that forwards to
 * target.onClick. Those seven views are kept in fields so unbind can detach their listeners.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package administrator.peak.com.hailvcharge.frg.user;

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

public class PayToPartnersFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses a null value here as the sign that bindings are already
   * cleared.
   */
  private PayToPartnersFragment target;

  /**
   * Views that received click listeners, kept only so unbind can detach them.
   */
  private View imvHeadLeftClick;
  private View wechatCheckClick;
  private View alipayCheckClick;
  private View confirmChargeClick;
  private View headLeftTitleClick;
  private View selectCouponClick;
  private View clearCouponClick;

  /**
   * Must run on the UI thread. The description strings name the field and method in the exception
   * thrown when an id is missing or the view has the wrong type.
   */
  @UiThread
  public PayToPartnersFragment_ViewBinding(PayToPartnersFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    imvHeadLeftClick = view;
    // DebouncingOnClickListener drops clicks that arrive before clicking is re-enabled after the
    // previous click, so a fast double tap on a row or button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_account_wechat_check, "field 'txvAccountWechatCheck' and method 'onClick'");
    target.txvAccountWechatCheck = Utils.castView(view, R.id.txv_account_wechat_check, "field 'txvAccountWechatCheck'", TextView.class);
    wechatCheckClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_account_alipay_check, "field 'txvAccountAlipayCheck' and method 'onClick'");
    target.txvAccountAlipayCheck = Utils.castView(view, R.id.txv_account_alipay_check, "field 'txvAccountAlipayCheck'", TextView.class);
    alipayCheckClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_account_confirm_charge, "field 'btnAccountConfirmCharge' and method 'onClick'");
    target.btnAccountConfirmCharge = Utils.castView(view, R.id.btn_account_confirm_charge, "field 'btnAccountConfirmCharge'", Button.class);
    confirmChargeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
    target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    headLeftTitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.tvMessage1 = Utils.findRequiredViewAsType(source, R.id.txv_account_charge_money, "field 'tvMessage1'", TextView.class);
    target.ll_quan = Utils.findRequiredViewAsType(source, R.id.ll_quan, "field 'll_quan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_select_coupon, "field 'tvSelect' and method 'onClick'");
    target.tvSelect = Utils.castView(view, R.id.tv_to_select_coupon, "field 'tvSelect'", TextView.class);
    selectCouponClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // viewStatusBar is typed as plain View, so no cast is needed.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
    target.tvMessage2 = Utils.findRequiredViewAsType(source, R.id.txv_account_selected_200, "field 'tvMessage2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_select_coupon_clear, "field 'tvclear' and method 'onClick'");
    target.tvclear = Utils.castView(view, R.id.tv_to_select_coupon_clear, "field 'tvclear'", TextView.class);
    clearCouponClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMoneyAfter = Utils.findRequiredViewAsType(source, R.id.tv_to_select_after, "field 'tvMoneyAfter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayToPartnersFragment target = this.target;
    // The fragment calls this from onDestroyView; a second call fails here instead of
    // dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the fragment holds no views after its view is
    // destroyed.
    target.imvHeadLeft = null;
    target.txvAccountWechatCheck = null;
    target.txvAccountAlipayCheck = null;
    target.btnAccountConfirmCharge = null;
    target.txvHeadLeftTitle = null;
    target.tvMessage1 = null;
    target.ll_quan = null;
    target.tvSelect = null;
    target.viewStatusBar = null;
    target.relTheIncHead = null;
    target.tvMessage2 = null;
    target.tvclear = null;
    target.tvMoneyAfter = null;

    // Detaches each listener so the destroyed views no longer reference the fragment.
    imvHeadLeftClick.setOnClickListener(null);
    imvHeadLeftClick = null;
    wechatCheckClick.setOnClickListener(null);
    wechatCheckClick = null;
    alipayCheckClick.setOnClickListener(null);
    alipayCheckClick = null;
    confirmChargeClick.setOnClickListener(null);
    confirmChargeClick = null;
    headLeftTitleClick.setOnClickListener(null);
    headLeftTitleClick = null;
    selectCouponClick.setOnClickListener(null);
    selectCouponClick = null;
    clearCouponClick.setOnClickListener(null);
    clearCouponClick = null;
  }
}
