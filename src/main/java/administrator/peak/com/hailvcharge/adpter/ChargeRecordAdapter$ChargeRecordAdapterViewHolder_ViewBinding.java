/*
 * Looks up each view of one charge-record row by id, casts it and stores it in the matching field
 * of the row's view holder. If a required view is missing, the lookup throws with a message naming
 * the field. The check image and the row layout also get debouncing click listeners, and both hand
 * the clicked view to the holder's onClick. unbind undoes this once: it nulls the holder's fields,
 * detaches both listeners and drops its own references.
 */
package administrator.peak.com.hailvcharge.adpter;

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

/**
 * One instance serves one holder and the row view it was inflated from, and is released through
 * the Unbinder interface.
 */
public class ChargeRecordAdapter$ChargeRecordAdapterViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ChargeRecordAdapter.ChargeRecordAdapterViewHolder target;

    /**
     * Views with listeners are kept here as well, so unbind can still reach them to detach
     * listeners after the holder's fields are cleared.
     */
    private View viewImvChargeRecordCheck;
    private View viewRelItemChargeRecord;

    @UiThread
    public ChargeRecordAdapter$ChargeRecordAdapterViewHolder_ViewBinding(final ChargeRecordAdapter.ChargeRecordAdapterViewHolder target, View source) {
        this.target = target;

        View view;
        target.txvChargeRecordName = Utils.findRequiredViewAsType(source, R.id.txv_charge_record_name, "field 'txvChargeRecordName'", TextView.class);
        target.txvChargeRecordStartTime = Utils.findRequiredViewAsType(source, R.id.txv_charge_record_start_time, "field 'txvChargeRecordStartTime'", TextView.class);
        target.txvChargeRecordEndTime = Utils.findRequiredViewAsType(source, R.id.txv_charge_record_end_time, "field 'txvChargeRecordEndTime'", TextView.class);
        target.txvChargeRecordLongTime = Utils.findRequiredViewAsType(source, R.id.txv_charge_record_long_time, "field 'txvChargeRecordLongTime'", TextView.class);
        target.txvChargeRecordChargeNum = Utils.findRequiredViewAsType(source, R.id.txv_charge_record_charge_num, "field 'txvChargeRecordChargeNum'", TextView.class);
        target.txvChargeRecordChargeMoney = Utils.findRequiredViewAsType(source, R.id.txv_charge_record_charge_money, "field 'txvChargeRecordChargeMoney'", TextView.class);
        target.txvChargeRecordCurrentSite = Utils.findRequiredViewAsType(source, R.id.txv_charge_record_current_site, "field 'txvChargeRecordCurrentSite'", TextView.class);
        target.imvChargeRecordArrow = Utils.findRequiredViewAsType(source, R.id.imv_charge_record_arrow, "field 'imvChargeRecordArrow'", ImageView.class);
        // Find and cast are done in two steps because this view is both stored in a field and
        // given a listener; the description names the field and the method for the error message.
        view = Utils.findRequiredView(source, R.id.imv_charge_record_check, "field 'imvChargeRecordCheck' and method 'onClick'");
        target.imvChargeRecordCheck = Utils.castView(view, R.id.imv_charge_record_check, "field 'imvChargeRecordCheck'", ImageView.class);
        viewImvChargeRecordCheck = view;
        // The debouncing listener drops rapid repeat clicks and forwards the rest to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both listeners call the same onClick, which tells the two views apart by id.
                target.onClick(clicked);
            }
        });
        target.txvChargeRecordDate = Utils.findRequiredViewAsType(source, R.id.txv_charge_record_date, "field 'txvChargeRecordDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_item_charge_record, "field 'relItemChargeRecord' and method 'onClick'");
        target.relItemChargeRecord = Utils.castView(view, R.id.rel_item_charge_record, "field 'relItemChargeRecord'", RelativeLayout.class);
        viewRelItemChargeRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargeRecordAdapter.ChargeRecordAdapterViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the holder is no longer referenced by this binding.
        this.target = null;

        target.txvChargeRecordName = null;
        target.txvChargeRecordStartTime = null;
        target.txvChargeRecordEndTime = null;
        target.txvChargeRecordLongTime = null;
        target.txvChargeRecordChargeNum = null;
        target.txvChargeRecordChargeMoney = null;
        target.txvChargeRecordCurrentSite = null;
        target.imvChargeRecordArrow = null;
        target.imvChargeRecordCheck = null;
        target.txvChargeRecordDate = null;
        target.relItemChargeRecord = null;

        // Detaching the listeners stops the row views from holding the anonymous listeners, which
        // reference the holder.
        viewImvChargeRecordCheck.setOnClickListener(null);
        viewImvChargeRecordCheck = null;
        viewRelItemChargeRecord.setOnClickListener(null);
        viewRelItemChargeRecord = null;
    }
}
