/*
 * Binds ChargeUnitPriceFragment's six annotated fields to the inflated layout. Clicks on the
 * header title and back arrow go through debounced listeners into the fragment's onClick. The two
 * clickable views are kept here so unbind can detach their listeners after clearing the fragment's
 * fields. unbind runs once; a second call throws.
 */
package administrator.peak.com.hailvcharge.frg.details.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

/**
 * 充电桩充电单价，View绑定
 * <p>
 */

public class ChargeUnitPriceFragment_ViewBinding implements Unbinder {

    private ChargeUnitPriceFragment target;

    private View viewTxvHeadLeftTitle;
    private View viewImvHeadLeft;

    @UiThread
    public ChargeUnitPriceFragment_ViewBinding(final ChargeUnitPriceFragment target, View source) {
        this.target = target;

        View view;
        // The title is both a field and a click target, so it is found once as a View and then
        // cast. The description string appears in the exception if the id is missing or the type
        // differs.
        view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
        target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
        viewTxvHeadLeftTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.recyclerViewUnitPrice = Utils.findRequiredViewAsType(source, R.id.recycler_view_unit_price, "field 'recyclerViewUnitPrice'", RecyclerView.class);
        target.swipeRefreshUnitPrice = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_unit_price, "field 'swipeRefreshUnitPrice'", SwipeRefreshLayout.class);

        view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
        target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
        viewImvHeadLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The status bar placeholder is bound as a plain View, so no type cast is checked for it.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargeUnitPriceFragment target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvHeadLeftTitle = null;
        target.recyclerViewUnitPrice = null;
        target.swipeRefreshUnitPrice = null;
        target.imvHeadLeft = null;
        target.viewStatusBar = null;
        target.relTheIncHead = null;

        // Removing the listeners breaks the reference each anonymous listener keeps to the
        // fragment.
        viewTxvHeadLeftTitle.setOnClickListener(null);
        viewTxvHeadLeftTitle = null;
        viewImvHeadLeft.setOnClickListener(null);
        viewImvHeadLeft = null;
    }
}
