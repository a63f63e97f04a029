/*
 * Shows a centred prompt with a title, a message and cancel/confirm buttons; touching outside it
 * does not close it. A caller gets the instance from newInstance, sets the text with
 * setTitleAndContent, optionally sets a listener, and then shows it. The stored values are copied
 * into the bound views in onActivityCreated, so they must be set before the view is built to
 * appear. Confirm goes to the listener when one is set and to goToLoginPage otherwise, and both
 * buttons dismiss the dialog.
 */
package administrator.peak.com.hailvcharge.dialog;

import administrator.peak.com.hailvcharge.base.BaseDialogFragment;
import administrator.peak.com.hailvcharge.frg.login.LoginFragment;
import administrator.peak.com.hailvcharge.util.StringUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.techsum.tomorrow.R;
import com.techsum.tomorrow.wxapi.WXEntryActivity;

/**
 * 信息提示
 */

public class InfoPromptDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private PromptDialogListener listener;
    private String title;
    private String content;
    @BindView(R.id.txv_dialog_info_prompt)
    TextView txvDialogInfoPrompt;
    @BindView(R.id.txv_dialog_prompt_title)
    TextView txvDialogPromptTitle;
    @BindView(R.id.view_submit_divider)
    View viewSubmitDivider;
    @BindView(R.id.btn_info_prompt_cancel)
    Button btnInfoPromptCancel;
    @BindView(R.id.btn_info_prompt_confirm)
    Button btnInfoPromptConfirm;
    /**
     * Set in onCreateView and released in onDestroyView; it holds the bindings for the current
     * view only.
     */
    Unbinder unbinder;

    /**
     * 操作类型
     */
    private int actionType;
    /**
     * 取消按钮及分隔线的可见性
     */
    private int buttonVisibility = View.VISIBLE;

    /**
     * The class name serves both as the tag and as the class to instantiate, so a fragment already
     * registered under that tag is reused instead of a second one being added. Returns null when
     * context is null. The style, touch and key settings are reapplied on every call, including
     * for a reused instance.
     */
    public static InfoPromptDialogFragment newInstance(Context context, FragmentManager fragmentManager) {
        Fragment fragment = null;
        if (null != context) {
            String tag = InfoPromptDialogFragment.class.getName();
            fragment = fragmentManager.findFragmentByTag(tag);
            if (null == fragment) {
                fragment = Fragment.instantiate(context, tag);
            }
        }
        InfoPromptDialogFragment dialogFragment = null;
        if (null != fragment) {
            dialogFragment = (InfoPromptDialogFragment) fragment;
            dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            dialogFragment.setCanceledOnTouchOutside(false);
            dialogFragment.setKeyListenerEnabled(true);
        }
        return dialogFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        // Applied in onStart because the dialog's window is available once the dialog exists.
        // Wrap-content sizing, a 0.4 dim and a transparent background let the layout's own shape
        // show over a darkened screen.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.alpha = 1.0f;
        params.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info_prompt_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvDialogInfoPrompt.setText(content);
        // A null or empty title falls back to the default "温馨提示" heading. Content is shown as it
        // is, and a null content leaves the text empty.
        txvDialogPromptTitle.setText(StringUtils.isEmpty(title) ? "温馨提示" : title);
        // The divider and the cancel button share one visibility value, so hiding one always hides
        // the other.
        viewSubmitDivider.setVisibility(buttonVisibility);
        btnInfoPromptCancel.setVisibility(buttonVisibility);
    }

    public void setListener(PromptDialogListener listener) {
        this.listener = listener;
    }

    public void setTitleAndContent(String title, String content) {
        this.title = title;
        this.content = content;
    }

    @OnClick({R.id.btn_info_prompt_cancel, R.id.btn_info_prompt_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_info_prompt_cancel:
                // Cancel asks for dismissal before notifying the listener, while confirm below
                // notifies first and dismisses after.
                dismissDialog(isResumed());
                if (null != listener) listener.onCancel();
                break;
            case R.id.btn_info_prompt_confirm:
                if (null != listener) {
                    listener.onConfirm();
                } else {
                    // Without a listener, confirm falls through to goToLoginPage, which acts only
                    // for action type 100.
                    goToLoginPage();
                }
                dismissDialog(isResumed());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 操作类型为 100 时跳转到登录界面
     */
    public void goToLoginPage() {
        // Any other action type, including the field's default of 0, does nothing here.
        switch (actionType) {
            case 100:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isOut", true);
                // Opens the login screen inside WXEntryActivity, using the LoginFragment class
                // name as the tag, with isOut set to true in the extras.
                launchActivityWithTag(WXEntryActivity.class, LoginFragment.class.getName(), bundle);
                break;
        }
    }

    /**
     * Both callbacks are invoked from onClick. onCancel runs after dismissal has been requested,
     * and onConfirm runs before it.
     */
    public interface PromptDialogListener {
        /**
         * 点击确认或确定事件
         */
        void onConfirm();

        /**
         * 点击取消事件
         */
        void onCancel();
    }
}
