/*
 * Binds MyMoreAdapter's view holder to its item layout by looking up the name text, info text and
 * content container by id and storing them in the holder's fields. unbind nulls those fields and
 * may be called only once. No click listeners are set here, because the holder registers itself on
 * the row.
 */
package administrator.peak.com.hailvcharge.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class MyMoreAdapter$MyMoreAdapterViewHolder_ViewBinding implements Unbinder {
    private MyMoreAdapter.MyMoreAdapterViewHolder target;

    @UiThread
    public MyMoreAdapter$MyMoreAdapterViewHolder_ViewBinding(MyMoreAdapter.MyMoreAdapterViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type.
        target.mTxvMyMoreName = Utils.findRequiredViewAsType(source, R.id.txv_my_more_name, "field 'mTxvMyMoreName'", TextView.class);
        target.mTxvMyMoreInfo = Utils.findRequiredViewAsType(source, R.id.txv_my_more_info, "field 'mTxvMyMoreInfo'", TextView.class);
        target.lilMyMoreContent = Utils.findRequiredViewAsType(source, R.id.lil_my_more_content, "field 'lilMyMoreContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMoreAdapter.MyMoreAdapterViewHolder target = this.target;
        // The target is cleared right after this check, so any repeated unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxvMyMoreName = null;
        target.mTxvMyMoreInfo = null;
        target.lilMyMoreContent = null;
    }
}
