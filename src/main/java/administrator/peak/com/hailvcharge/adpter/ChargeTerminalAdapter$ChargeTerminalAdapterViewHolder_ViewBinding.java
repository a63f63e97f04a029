/*
 * Looks up the six views of a charge terminal row by resource id and stores them in the holder's
 * fields, then clears those fields again on unbind. The constructor fills every field from source.
 * unbind works only once: it clears its own target reference first and throws
 * IllegalStateException on any later call.
 */
package administrator.peak.com.hailvcharge.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class ChargeTerminalAdapter$ChargeTerminalAdapterViewHolder_ViewBinding implements Unbinder
{
    /**
     * Non-null from construction until the first unbind; the null value is the marker that
     * bindings were already cleared.
     */
    private ChargeTerminalAdapter.ChargeTerminalAdapterViewHolder target;

    @UiThread
    public ChargeTerminalAdapter$ChargeTerminalAdapterViewHolder_ViewBinding(ChargeTerminalAdapter.ChargeTerminalAdapterViewHolder target, View source)
    {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent from source or the view is not of the
        // given class, and the quoted field name goes into that error message.
        target.txvChargeTerminalOval = Utils.findRequiredViewAsType(source, R.id.txv_charge_terminal_oval, "field 'txvChargeTerminalOval'", TextView.class);
        target.txvChargeTerminalNo = Utils.findRequiredViewAsType(source, R.id.txv_charge_terminal_no, "field 'txvChargeTerminalNo'", TextView.class);
        target.txvChargeTerminalType = Utils.findRequiredViewAsType(source, R.id.txv_charge_terminal_type, "field 'txvChargeTerminalType'", TextView.class);
        target.txvChargeTerminalInterface = Utils.findRequiredViewAsType(source, R.id.txv_charge_terminal_interface, "field 'txvChargeTerminalInterface'", TextView.class);
        target.imvChargeTerminalSleep = Utils.findRequiredViewAsType(source, R.id.imv_charge_terminal_sleep, "field 'imvChargeTerminalSleep'", ImageView.class);
        target.imvChargeTerminalUseState = Utils.findRequiredViewAsType(source, R.id.imv_charge_terminal_use_state, "field 'imvChargeTerminalUseState'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ChargeTerminalAdapter.ChargeTerminalAdapterViewHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before nulling the fields makes a repeated unbind hit the check
        // above instead of silently passing.
        this.target = null;

        target.txvChargeTerminalOval = null;
        target.txvChargeTerminalNo = null;
        target.txvChargeTerminalType = null;
        target.txvChargeTerminalInterface = null;
        target.imvChargeTerminalSleep = null;
        target.imvChargeTerminalUseState = null;
    }
}
