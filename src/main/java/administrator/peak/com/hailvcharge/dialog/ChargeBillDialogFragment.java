/*
 * Centred, dimmed dialog that shows the bill of a settled charge. newInstance builds it without a
 * title, and setEntity must hand it the reply record before its view is created. onViewCreated
 * formats the duration, energy and amount into the layout, and the confirm button dismisses the
 * dialog.
 */
package administrator.peak.com.hailvcharge.dialog;

import administrator.peak.com.hailvcharge.base.BaseDialogFragment;
import administrator.peak.com.hailvcharge.entity.response.PayChargeAmountEntity;
import administrator.peak.com.hailvcharge.module.utils.DateUtil;
import administrator.peak.com.hailvcharge.module.utils.DecimalRounder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.techsum.tomorrow.R;

/**
 * Bill of a settled charge (reply of id 21): duration, energy and amount. Confirm closes it.
 */
public class ChargeBillDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Set only through setEntity and not put into the fragment's arguments. A dialog rebuilt by
     * the FragmentManager therefore starts with this null and leaves the texts as the layout sets
     * them.
     */
    private PayChargeAmountEntity entity;

    /** Null when there is no context to show it in. */
    public static ChargeBillDialogFragment newInstance(Context context) {
        // The context is only checked, never stored. A null context yields null, which callers
        // must test for.
        if (context == null) {
            return null;
        }
        ChargeBillDialogFragment dialog = new ChargeBillDialogFragment();
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        return dialog;
    }

    public void setEntity(PayChargeAmountEntity entity) {
        this.entity = entity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sized in onStart, once the dialog and its window exist. WRAP_CONTENT on both axes lets
        // the inflated layout decide the size.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.4f;
        window.setAttributes(lp);
        // The window background is transparent, so only the layout's own background shows around
        // the content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_charge_bill_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_charge_bill_confirm).setOnClickListener(this);
        // The duration goes through DateUtil.formatElapsed with 5. The energy is chargPower times
        // 0.01 passed to DecimalRounder with 2 places, so 1234 gives 12.34. totalAmount is shown
        // through String.valueOf.
        if (entity != null) {
            ((TextView) view.findViewById(R.id.txv_charge_bill_long_time)).setText(
                    getString(R.string.time_long, DateUtil.formatElapsed(entity.getChargDuration(), 5)));
            ((TextView) view.findViewById(R.id.txv_charge_bill_electricity)).setText(
                    getString(R.string.charge_power, DecimalRounder.roundToString(entity.getChargPower() * 0.01D, 2, true, "")));
            ((TextView) view.findViewById(R.id.txv_charge_bill_money)).setText(
                    getString(R.string.money, String.valueOf(entity.getTotalAmount())));
        }
    }

    @Override
    public void onClick(View v) {
        // Confirm only closes the dialog, passing isResumed() as it is at click time.
        dismissDialog(isResumed());
    }
}
