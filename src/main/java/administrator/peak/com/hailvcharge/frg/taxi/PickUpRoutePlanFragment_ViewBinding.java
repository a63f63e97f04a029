/*
 * Connects PickUpRoutePlanFragment's annotated fields to views in its layout and routes taps on
 * the dial, confirm and navigation views to the fragment's onClick. The constructor looks up each
 * view by id, failing when a required view is absent or of the wrong type. It stores the three
 * clickable views so that unbind can detach their listeners. unbind clears the fragment's fields
 * and those listeners, and it may run only once per binding.
 */
package administrator.peak.com.hailvcharge.frg.taxi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class PickUpRoutePlanFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which uses the null value to detect a second call.
     */
    private PickUpRoutePlanFragment target;

    /**
     * Kept only so that unbind can remove their click listeners.
     */
    private View dialView;
    private View confirmView;
    private View navigationView;

    @UiThread
    public PickUpRoutePlanFragment_ViewBinding(final PickUpRoutePlanFragment target, View source) {
        this.target = target;

        // The description strings name the field or method in the error raised when a view is
        // missing or of the wrong type.
        target.txvPickUpRouteStartAppoint = Utils.findRequiredViewAsType(source, R.id.txv_pick_up_route_start_appoint, "field 'txvPickUpRouteStartAppoint'", TextView.class);
        target.txvPickUpRouteEndAppoint = Utils.findRequiredViewAsType(source, R.id.txv_pick_up_route_end_appoint, "field 'txvPickUpRouteEndAppoint'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.imv_pick_up_route_dial, "field 'imvPickUpRouteDial' and method 'onClick'");
        target.imvPickUpRouteDial = Utils.castView(view, R.id.imv_pick_up_route_dial, "field 'imvPickUpRouteDial'",
                ImageView.class);
        this.dialView = view;
        // The debouncing wrapper drops a tap that follows another in quick succession. It then
        // forwards the view to the fragment's single onClick, which switches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_pick_up_confirm, "field 'btnPickUpConfirm' and method 'onClick'");
        target.btnPickUpConfirm = Utils.castView(view, R.id.btn_pick_up_confirm, "field 'btnPickUpConfirm'",
                Button.class);
        this.confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.lilPickUpRoutePlanTab = Utils.findRequiredViewAsType(source, R.id.lil_pick_up_route_plan_tab, "field 'lilPickUpRoutePlanTab'", LinearLayout.class);
        target.txvPickUpTotal = Utils.findRequiredViewAsType(source, R.id.txv_pick_up_total, "field 'txvPickUpTotal'", TextView.class);
        target.txvPickUpDistance = Utils.findRequiredViewAsType(source, R.id.txv_pick_up_distance, "field 'txvPickUpDistance'", TextView.class);
        // Bound as a plain View, so no cast is needed.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");

        target.relIncHead = Utils.findRequiredViewAsType(source, R.id.rel_inc_head, "field 'relIncHead'", RelativeLayout.class);

        // The navigation icon has no field; it is looked up only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.imv_pick_up_navigation, "method 'onClick'");
        this.navigationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PickUpRoutePlanFragment target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views of a destroyed layout.
        target.txvPickUpRouteStartAppoint = null;
        target.txvPickUpRouteEndAppoint = null;
        target.imvPickUpRouteDial = null;
        target.btnPickUpConfirm = null;
        target.lilPickUpRoutePlanTab = null;
        target.txvPickUpTotal = null;
        target.txvPickUpDistance = null;
        target.viewStatusBar = null;
        target.relIncHead = null;

        // Listeners are removed so that the views no longer point back to the fragment.
        dialView.setOnClickListener(null);
        this.dialView = null;

        confirmView.setOnClickListener(null);
        this.confirmView = null;

        navigationView.setOnClickListener(null);
        this.navigationView = null;
    }
}
