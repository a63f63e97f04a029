/*
 * Dialog fragment showing one unpaid charging record (duration, energy, amount, end time), with
 * cancel and confirm buttons. getInstance reuses or creates the fragment under its class-name tag
 * and stops outside taps from cancelling it. The caller supplies the record and a confirm
 * listener. The record is written into the views in onActivityCreated, or later through
 * refreshInfo, which posts a message whose handler calls fillBillInfo. Confirm notifies the
 * listener and then dismisses; cancel only dismisses.
 */
package administrator.peak.com.hailvcharge.dialog;

import administrator.peak.com.hailvcharge.base.BaseDialogFragment;
import administrator.peak.com.hailvcharge.entity.UnpaidRecordEntity;
import administrator.peak.com.hailvcharge.module.utils.DateUtil;
import administrator.peak.com.hailvcharge.module.utils.DecimalRounder;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
import administrator.peak.com.hailvcharge.support.SkinManager;
import administrator.peak.com.hailvcharge.util.DateUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.techsum.tomorrow.R;

public class UnpaidBillDialogFragment extends BaseDialogFragment implements View.OnClickListener{
    Unbinder unbinder;
    @BindView(R.id.txv_unpaid_dialog_electricity)
    TextView txvUnpaidDialogElectricity;
    @BindView(R.id.txv_unpaid_dialog_account_of_money)
    TextView txvUnpaidDialogAccountOfMoney;
    @BindView(R.id.txv_unpaid_dialog_long_time)
    TextView txvUnpaidDialogLongTime;
    @BindView(R.id.txv_unpaid_dialog_date)
    TextView txvUnpaidDialogDate;
    @BindView(R.id.imv_unpaid_dialog_frg_icon)
    ImageView imvUnpaidDialogFrgIcon;
    @BindView(R.id.btn_unpaid_cancel)
    Button btnUnpaidCancel;
    @BindView(R.id.btn_unpaid_confirm)
    Button btnUnpaidConfirm;

    /**
     * Read by fillBillInfo without a null check, so it must be set before any fill runs.
     */
    private UnpaidRecordEntity record;
    private ConfirmListener confirmListener;

    /**
     * Handles any message by refilling the views; refreshInfo is the only sender shown.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            fillBillInfo();
        }
    };

    /**
     * 尝试从Activity的tag中找到UnpaidBillDialogFragment实例
     *
     * @return 实例
     */
    public static UnpaidBillDialogFragment getInstance(Context context, FragmentManager fm) {
        Fragment frg = null;
        if (context != null) {
            final String tag = UnpaidBillDialogFragment.class.getName();
            frg = fm.findFragmentByTag(tag);
            if (frg == null) {
                frg = Fragment.instantiate(context, tag);
            }
        }
        UnpaidBillDialogFragment buttonDialogFragment = null;
        if (frg != null) {
            buttonDialogFragment = (UnpaidBillDialogFragment) frg;
            buttonDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            buttonDialogFragment.setCanceledOnTouchOutside(false);
            buttonDialogFragment.setKeyListenerEnabled(true);
        }
        return buttonDialogFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window wraps its content and is centred, with the area behind dimmed at 0.4.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.alpha = 1.0f;
        lp.dimAmount = 0.4f;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unpaid_bill_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, because setupButtonIcons writes to the bound icon and button views.
        setupButtonIcons();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Needs the views bound and the record set; without a record the fields keep their
        // layout text.
        if (record != null) {
            fillBillInfo();
        }
    }

    private void setupButtonIcons() {
        SkinManager manager = SkinManager.getInstance();
        // The header icon and both button backgrounds come through SkinManager.
        Drawable drawable = manager.getDrawable(getContext(), R.mipmap.other_details);
        imvUnpaidDialogFrgIcon.setImageDrawable(drawable);

        drawable = manager.getDrawable(getContext(), R.drawable.selector_bg_hint_dialog_btn_cancel);
        ResourceCompat.setBackground(btnUnpaidCancel,drawable);
        ResourceCompat.setBackground(btnUnpaidConfirm,manager.getDrawable(getContext(),R.drawable.selector_bg_hint_dialog_btn_confirm));
    }

    /**
     * Needs both bound views and a non-null record. The duration goes to DateUtil.formatElapsed
     * with style 5. Charged power is truncated to an int, scaled by 0.01 and rounded to two
     * decimals, so 1234 becomes 12.34. The amount is shown through String.valueOf.
     */
    public void fillBillInfo() {
        //充电时长
        txvUnpaidDialogLongTime.setText(getString(R.string.time_long, DateUtil.formatElapsed(record.getChargDuration().intValue(), 5)));
        //充电度数
        txvUnpaidDialogElectricity.setText(getString(R.string.charge_power, DecimalRounder.roundToString(record.getChargPower().intValue() * 0.01, 2, true, "")));
        //消费金额
        txvUnpaidDialogAccountOfMoney.setText(getString(R.string.money, String.valueOf(record.getTotalAmount())));
        //充电结束时间
        try {
            // Only the end-time formatting is guarded; if it throws, the stack trace is printed
            // and the date view keeps its old text, while the other three fields are already set.
            String endTime = DateUtils.formatTimestamp(record.getChargEndTime(), 6);
            txvUnpaidDialogDate.setText(getString(R.string.end_charge_date, endTime));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_unpaid_cancel, R.id.btn_unpaid_confirm})
    @Override
    public void onClick(View v) {
        // Both buttons share this handler, so the view id picks the branch.
        switch (v.getId()) {
            case R.id.btn_unpaid_cancel:
                dismissDialog(isResumed());
                break;
            case R.id.btn_unpaid_confirm:
                // The listener is notified before the dismiss; without a listener, confirm behaves
                // like cancel.
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismissDialog(isResumed());
                break;
            default:
                break;
        }
    }

    /**
     * The refill happens later, when the handler processes the message, not during this call; the
     * views must still be bound by then.
     */
    public void refreshInfo() {
        handler.sendEmptyMessage(0);
    }

    /**
     * Only stores the record; the views change at the next onActivityCreated or refreshInfo.
     */
    public void setRecord(UnpaidRecordEntity record) {
        this.record = record;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
