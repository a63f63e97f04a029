/*
 * Connects BindingPhoneFragment's annotated fields to views found in an inflated layout, and
 * routes clicks on four of those views to the fragment's onClick. ButterKnife.bind in the
 * fragment's onCreateView constructs it, and the fragment keeps it as its Unbinder. unbind
 * reverses every assignment and listener, and it may run only once.
 */
package administrator.peak.com.hailvcharge.frg.login;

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

/**
 * Butter Knife
 */
public class BindingPhoneFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null on unbind, which is how a second unbind is detected.
     */
    private BindingPhoneFragment target;

    /**
     * These four clickable views are kept so that unbind can remove their listeners after the
     * fragment's fields are cleared.
     */
    private View imvHeadLeftView;
    private View txvHeadLeftTitleView;
    private View btnConfirmView;
    private View txvVerificationCodeView;

    @UiThread
    public BindingPhoneFragment_ViewBinding(final BindingPhoneFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the layout lacks the id, and
        // castView checks that the view has the declared type.
        view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
        target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
        imvHeadLeftView = view;
        // Each click listener forwards to the fragment's single onClick, which picks the action by
        // view id. The debouncing listener ignores a repeated tap that arrives before the first
        // one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
        target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
        txvHeadLeftTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The edit texts are bound as fields only and get no listener.
        target.edtPhoneNumberNew = Utils.findRequiredViewAsType(source, R.id.edt_phone_number_new, "field 'edtPhoneNumberNew'", ClearEditText.class);
        target.edtVerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_verification_code, "field 'edtVerificationCode'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_binding_phone_verification_code, "field 'txvBindingPhoneVerificationCode' and method 'onClick'");
        target.txvBindingPhoneVerificationCode = Utils.castView(view, R.id.txv_binding_phone_verification_code, "field 'txvBindingPhoneVerificationCode'", TextView.class);
        txvVerificationCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The status bar is kept as a plain View because the fragment only adjusts its height.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BindingPhoneFragment target = this.target;
        // The binding is already cleared, so unbind was called twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, any fragment code that reads these fields sees null.
        target.imvHeadLeft = null;
        target.txvHeadLeftTitle = null;
        target.edtPhoneNumberNew = null;
        target.edtVerificationCode = null;
        target.btnConfirm = null;
        target.txvBindingPhoneVerificationCode = null;
        target.viewStatusBar = null;
        target.relTheIncHead = null;

        // Removing the listeners drops each view's reference to the fragment through its anonymous
        // listener.
        imvHeadLeftView.setOnClickListener(null);
        imvHeadLeftView = null;
        txvHeadLeftTitleView.setOnClickListener(null);
        txvHeadLeftTitleView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        txvVerificationCodeView.setOnClickListener(null);
        txvVerificationCodeView = null;
    }
}
