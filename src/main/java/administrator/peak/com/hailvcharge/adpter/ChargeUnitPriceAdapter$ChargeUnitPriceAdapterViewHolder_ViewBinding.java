/*
 * Looks up the three text views of a unit price row by resource id and stores them in the holder's
 * fields, then clears them on unbind. unbind succeeds only once: it clears its target reference
 * first and throws IllegalStateException when called again.
 */
package administrator.peak.com.hailvcharge.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class ChargeUnitPriceAdapter$ChargeUnitPriceAdapterViewHolder_ViewBinding implements Unbinder
{
    private ChargeUnitPriceAdapter.ChargeUnitPriceAdapterViewHolder target;

    @UiThread
    public ChargeUnitPriceAdapter$ChargeUnitPriceAdapterViewHolder_ViewBinding(ChargeUnitPriceAdapter.ChargeUnitPriceAdapterViewHolder target, View source)
    {
        this.target = target;

        // Each lookup fails when the id is missing from source or the view is not a TextView.
        target.txvChargeUnitPriceDatetime = Utils.findRequiredViewAsType(source, R.id.txv_charge_unit_price_datetime, "field 'txvChargeUnitPriceDatetime'", TextView.class);
        target.txvTxvChargeUnitPrice = Utils.findRequiredViewAsType(source, R.id.txv_txv_charge_unit_price, "field 'txvTxvChargeUnitPrice'", TextView.class);
        target.txvTxvServiceChargeUnitPrice = Utils.findRequiredViewAsType(source, R.id.txv_txv_service_charge_unit_price, "field 'txvTxvServiceChargeUnitPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ChargeUnitPriceAdapter.ChargeUnitPriceAdapterViewHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields guarantees that a second unbind is rejected by the
        // check above.
        this.target = null;

        target.txvChargeUnitPriceDatetime = null;
        target.txvTxvChargeUnitPrice = null;
        target.txvTxvServiceChargeUnitPrice = null;
    }
}
