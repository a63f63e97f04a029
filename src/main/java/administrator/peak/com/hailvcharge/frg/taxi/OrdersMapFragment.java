/*
 * Shows the order map layout and reacts to two taps: the header back icon returns through goBack,
 * and the take button moves on to the pick-up route plan screen.
 */
package administrator.peak.com.hailvcharge.frg.taxi;

import administrator.peak.com.hailvcharge.base.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.techsum.tomorrow.R;

/**
 * Order screen of the taxi flow, opened from DriverWorkerFragment with no arguments. Taking the
 * order opens the pick-up route plan (DriverWorker -> OrdersMap -> PickUpRoutePlan -> DriverWorker).
 */
public class OrdersMapFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Listeners are set by hand rather than through a view binder, so both ids must exist in the
     * layout or setOnClickListener is called on null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_orders_map, container, false);
        adjustStatusBarHeight(rootView.findViewById(R.id.view_status_bar));
        rootView.findViewById(R.id.imv_head_left).setOnClickListener(this);
        rootView.findViewById(R.id.btn_orders_map_take).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Any other id falls through unhandled.
        switch (v.getId()) {
            case R.id.imv_head_left:
                goBack();
                break;
            case R.id.btn_orders_map_take:
                // Opened the way PickUpRoutePlanFragment opens DriverWorkerFragment.
                openFragmentFlagged(PickUpRoutePlanFragment.class.getName(), null, false, true);
                break;
        }
    }
}
