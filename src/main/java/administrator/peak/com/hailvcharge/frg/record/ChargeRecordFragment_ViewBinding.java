/*
 * Binds and releases the two views used by the charge record fragment. The constructor looks each
 * view up by id in the inflated layout and stores it in the fragment's field. unbind clears those
 * fields again.
 */
package administrator.peak.com.hailvcharge.frg.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class ChargeRecordFragment_ViewBinding implements Unbinder {
    private ChargeRecordFragment target;

    @UiThread
    public ChargeRecordFragment_ViewBinding(ChargeRecordFragment target, View source) {
        this.target = target;

        // Fails when the id is missing or the view has another type; the quoted field name goes
        // into that error.
        target.swipeRefreshChargeRecord = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_charge_record, "field 'swipeRefreshChargeRecord'", SwipeRefreshLayout.class);
        target.recyclerViewChargeRecord = Utils.findRequiredViewAsType(source, R.id.recycler_view_charge_record, "field 'recyclerViewChargeRecord'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargeRecordFragment target = this.target;
        // The target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshChargeRecord = null;
        target.recyclerViewChargeRecord = null;
    }
}
