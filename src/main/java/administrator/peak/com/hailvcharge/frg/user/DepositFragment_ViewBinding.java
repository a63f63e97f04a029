/*
 * Connects DepositFragment's fields to views in its inflated layout. The constructor looks up each
 * view by id and assigns it to the matching fragment field. For the back arrow, the title, both
 * payment options and the confirm button, it also attaches a debounced click listener that
 * forwards to the fragment's onClick. unbind reverses this: it nulls every field and detaches each
 * listener, and a second call throws.
 */
package administrator.peak.com.hailvcharge.frg.user;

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

public class DepositFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null value marks the bindings as already cleared.
     */
    private DepositFragment target;
    /**
     * The views that carry click listeners are held here so unbind can detach those listeners.
     */
    private View viewHeadLeft;
    private View viewHeadLeftTitle;
    private View viewWechatCheck;
    private View viewAlipayCheck;
    private View viewConfirmCharge;

    /**
     * Each lookup is required, so a layout missing any of these ids fails here. The quoted
     * description names the field in that error.
     */
    @UiThread
    public DepositFragment_ViewBinding(final DepositFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
        target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
        viewHeadLeft = view;
        // The debouncing listener ignores a click that follows too closely on an earlier one, so a
        // double tap does not trigger onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }


        });
        view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
        target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
        viewHeadLeftTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }


        });
        view = Utils.findRequiredView(source, R.id.txv_account_wechat_check, "field 'txvAccountWechatCheck' and method 'onClick'");
        target.txvAccountWechatCheck = Utils.castView(view, R.id.txv_account_wechat_check, "field 'txvAccountWechatCheck'", TextView.class);
        viewWechatCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }


        });
        view = Utils.findRequiredView(source, R.id.txv_account_alipay_check, "field 'txvAccountAlipayCheck' and method 'onClick'");
        target.txvAccountAlipayCheck = Utils.castView(view, R.id.txv_account_alipay_check, "field 'txvAccountAlipayCheck'", TextView.class);
        viewAlipayCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }


        });
        view = Utils.findRequiredView(source, R.id.btn_account_confirm_charge, "field 'btnAccountConfirmCharge' and method 'onClick'");
        target.btnAccountConfirmCharge = Utils.castView(view, R.id.btn_account_confirm_charge, "field 'btnAccountConfirmCharge'", Button.class);
        viewConfirmCharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }


        });
        // These three views are bound without click listeners because the fragment only reads or
        // styles them.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
        target.tvMessage2 = Utils.findRequiredViewAsType(source, R.id.txv_account_selected_200, "field 'tvMessage2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DepositFragment target = this.target;
        // Calling unbind twice throws instead of failing later on the nulled listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's fields are nulled so it does not keep the destroyed view hierarchy alive.
        target.imvHeadLeft = null;
        target.txvHeadLeftTitle = null;
        target.txvAccountWechatCheck = null;
        target.txvAccountAlipayCheck = null;
        target.btnAccountConfirmCharge = null;
        target.viewStatusBar = null;
        target.relTheIncHead = null;
        target.tvMessage2 = null;
        // Each listener is removed before its reference is dropped, so the views no longer hold
        // the fragment through the forwarding closure.
        viewHeadLeft.setOnClickListener(null);
        viewHeadLeft = null;
        viewHeadLeftTitle.setOnClickListener(null);
        viewHeadLeftTitle = null;
        viewWechatCheck.setOnClickListener(null);
        viewWechatCheck = null;
        viewAlipayCheck.setOnClickListener(null);
        viewAlipayCheck = null;
        viewConfirmCharge.setOnClickListener(null);
        viewConfirmCharge = null;
    }
}
