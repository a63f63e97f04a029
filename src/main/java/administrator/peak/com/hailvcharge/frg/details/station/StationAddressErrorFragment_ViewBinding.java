/*
 * Connects the fragment to its inflated layout. The constructor looks up each required view by id,
 * type-checks it and stores it in the fragment's package-visible fields. For the back icon, the
 * title and the submit button it also installs debouncing click listeners that forward to the
 * fragment's onClick. unbind() reverses all of this once: it nulls the fragment's fields, clears
 * the three listeners and drops the target, so a second call throws.
 */
package administrator.peak.com.hailvcharge.frg.details.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class StationAddressErrorFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind(), which is how a repeated unbind is detected.
     */
    private StationAddressErrorFragment target;

    /**
     * These three views are kept only so unbind() can remove their click listeners.
     */
    private View imvHeadLeftView;
    private View titleView;
    private View submitView;

    @UiThread
    public StationAddressErrorFragment_ViewBinding(StationAddressErrorFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, using the description
        // string in the message.
        view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
        target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
        imvHeadLeftView = view;
        // The debouncing listener ignores a repeat click arriving in quick succession, so a double
        // tap on submit reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
        target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_address_error_submit, "field 'btnAddressErrorSubmit' and method 'onClick'");
        target.btnAddressErrorSubmit = Utils.castView(view, R.id.btn_address_error_submit, "field 'btnAddressErrorSubmit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // findRequiredViewAsType combines the lookup with the type check that castView performs
        // above.
        target.txvStationAddressErrorAppoint = Utils.findRequiredViewAsType(source, R.id.txv_station_address_error_appoint, "field 'txvStationAddressErrorAppoint'", TextView.class);
        target.edtStationErrorAppoint = Utils.findRequiredViewAsType(source, R.id.edt_station_error_appoint, "field 'edtStationErrorAppoint'", EditText.class);
        target.scrollViewErrorAppoint = Utils.findRequiredViewAsType(source, R.id.scroll_view_error_appoint, "field 'scrollViewErrorAppoint'", ScrollView.class);
        // Stored as a plain View, so no cast is needed.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
    }

    /**
     * Clears the fragment's fields before the listeners, and each listener view is set to null
     * after its listener is removed.
     */
    @Override
    @CallSuper
    public void unbind() {
        StationAddressErrorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvHeadLeft = null;
        target.txvHeadLeftTitle = null;
        target.btnAddressErrorSubmit = null;
        target.txvStationAddressErrorAppoint = null;
        target.edtStationErrorAppoint = null;
        target.scrollViewErrorAppoint = null;
        target.viewStatusBar = null;
        target.relTheIncHead = null;

        imvHeadLeftView.setOnClickListener(null);
        imvHeadLeftView = null;
        titleView.setOnClickListener(null);
        titleView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
