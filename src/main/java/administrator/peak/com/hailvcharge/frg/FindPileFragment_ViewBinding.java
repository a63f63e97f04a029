/*
 * Connects a FindPileFragment to its inflated layout through ButterKnife. The constructor looks up
 * five views into the fragment's fields and attaches a debounced click listener to five other
 * views. Each listener forwards to the fragment's single onClick, so that method has to tell the
 * clicks apart by view id. The clickable views are also kept here so unbind can detach their
 * listeners; unbind nulls everything and may run only once per binding.
 */
package administrator.peak.com.hailvcharge.frg;

import administrator.peak.com.hailvcharge.module.controls.ClearAutoCompleteTextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class FindPileFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private FindPileFragment target;

    private View viewTxvList;
    private View viewNearFuture;
    private View viewScreen;
    private View viewTraffic;
    private View viewLocation;

    @UiThread
    public FindPileFragment_ViewBinding(final FindPileFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the quoted member when the id
        // is missing from source or the view has the wrong type, so a layout that drops one of
        // these ids fails here at bind time.
        target.lilSearch = Utils.findRequiredViewAsType(source, R.id.lil_search, "field 'lilSearch'", LinearLayout.class);
        target.edtAutoView = Utils.findRequiredViewAsType(source, R.id.edt_auto_view, "field 'edtAutoView'", ClearAutoCompleteTextView.class);
        target.viewStubIsChargingDetail = Utils.findRequiredViewAsType(source, R.id.view_stub_is_charging_detail, "field 'viewStubIsChargingDetail'", ViewStub.class);
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        // The same local is reused for every clickable view; the copy kept in the matching field
        // is what unbind later uses to clear the listener.
        view = Utils.findRequiredView(source, R.id.txv_list, "method 'onClick'");
        viewTxvList = view;
        // The debouncing listener ignores further clicks until the re-enable it posts to the main
        // thread has run, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_find_pile_near_future, "method 'onClick'");
        viewNearFuture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imv_find_pile_screen, "method 'onClick'");
        viewScreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imv_find_pile_traffic, "method 'onClick'");
        viewTraffic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imv_find_pile_location, "method 'onClick'");
        viewLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindPileFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a repeated unbind fail the check above.
        this.target = null;

        target.lilSearch = null;
        target.edtAutoView = null;
        target.viewStubIsChargingDetail = null;
        target.viewStatusBar = null;
        target.relHead = null;

        // Listeners are removed because the anonymous listeners capture the fragment, and the
        // views would otherwise keep it reachable.
        viewTxvList.setOnClickListener(null);
        viewTxvList = null;
        viewNearFuture.setOnClickListener(null);
        viewNearFuture = null;
        viewScreen.setOnClickListener(null);
        viewScreen = null;
        viewTraffic.setOnClickListener(null);
        viewTraffic = null;
        viewLocation.setOnClickListener(null);
        viewLocation = null;
    }
}
