/*
 * Reads the station id and start page from the launching bundle, builds the pages from
 * StationDetailTab in ordinal order and jumps to the start page without animation. The pages read
 * back through IdCodeProvider and CountProvider to get the id, the page shown and the tab bar's
 * height.
 */
package administrator.peak.com.hailvcharge.act;

import administrator.peak.com.hailvcharge.base.BaseActivity;
import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.enums.StationDetailTab;
import administrator.peak.com.hailvcharge.listener.CountProvider;
import administrator.peak.com.hailvcharge.listener.IdCodeProvider;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.techsum.tomorrow.R;

/**
 * A station's pages (StationDetailTab): details and terminals. The launching bundle gives
 * "station_id" and, optionally, the first page as "index".
 */
public class ChargeStationDetailsActivity extends BaseActivity implements IdCodeProvider, CountProvider {

    private ViewPager viewPager;
    private ViewGroup tabBar;
    /**
     * Boxed, so it stays null when the activity is launched without a bundle. A bundle that lacks
     * the key gives 0 from getLong instead.
     */
    private Long stationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_station_details);
        Bundle bundle = getIntent().getBundleExtra(IntentKeys.getKey(0));
        int index = 0;
        if (bundle != null) {
            stationId = bundle.getLong("station_id");
            index = bundle.getInt("index", 0);
        }
        viewPager = (ViewPager) findViewById(R.id.view_pager_station_details);
        tabBar = (ViewGroup) findViewById(R.id.lil_station_details_tab);
        Class<?>[] pages = new Class<?>[StationDetailTab.values().length];
        for (StationDetailTab tab : StationDetailTab.values()) {
            pages[tab.ordinal()] = tab.getFragmentClass();
        }
        setUpPages(viewPager, tabBar, pages);
        // Called after the adapter is set, so the pager has pages to move to. An index of 1, for
        // example, opens on the second tab without a scroll animation.
        viewPager.setCurrentItem(index, false);
        findViewById(R.id.imv_head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** The station id. */
    @Override
    public Long getStationId() {
        return stationId;
    }

    /** The page shown. */
    @Override
    public int getCurrentPage() {
        return viewPager.getCurrentItem();
    }

    /** Height of the tab bar above the pages, where the terminal filter sheet is placed below. */
    @Override
    public int getTabBarHeight() {
        // Zero until the tab bar has been laid out, so callers must read it after layout.
        return tabBar.getHeight();
    }
}
