/*
 * Defines the two tabs of a station's detail page. Each has an index, a title string resource and
 * the fragment class that shows its content.
 */
package administrator.peak.com.hailvcharge.enums;

import administrator.peak.com.hailvcharge.frg.details.device.ChargeTerminalFragment;
import administrator.peak.com.hailvcharge.frg.details.station.ChargeStationDetailsFragment;

import com.techsum.tomorrow.R;

public enum StationDetailTab {

    CHARGE_STATION_DETAILS(0,R.string.charge_station_details,ChargeStationDetailsFragment.class),
    CHARGE_TERMINAL(1,R.string.charge_terminal,ChargeTerminalFragment.class);

    private int titleRes;

    private int index;

    private Class<?> fragmentClass;

    /**
     * The second argument is the title string id, kept in titleRes. The order differs from the
     * field order, with index first, then title, then fragment class.
     */
    private StationDetailTab(int index, int res, Class<?> fragmentClass) {
        this.index = index;
        this.titleRes = res;
        this.fragmentClass = fragmentClass;
    }

    public Class<?> getFragmentClass() {
        return fragmentClass;
    }

}
