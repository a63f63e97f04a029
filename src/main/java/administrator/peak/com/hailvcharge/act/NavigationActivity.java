/*
 * Reads the gps flag, shows the planned route's length and time, and starts guidance on the shared
 * AMapNavi instance. Guidance is stopped when the screen is destroyed.
 */
package administrator.peak.com.hailvcharge.act;

import administrator.peak.com.hailvcharge.base.BaseActivity;
import administrator.peak.com.hailvcharge.config.IntentKeys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapNaviPath;
import com.techsum.tomorrow.R;

/**
 * Navigates the route that the route-plan screen selected on AMapNavi: by GPS when the launching
 * bundle's "gps" is true, else emulated. Voice prompts come from the listeners the route-plan
 * screen added.
 */
public class NavigationActivity extends BaseActivity {

    private AMapNavi aMapNavi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        findViewById(R.id.imv_head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle bundle = getIntent().getBundleExtra(IntentKeys.getKey(0));
        // False when the bundle is missing, so a bare launch runs emulated navigation.
        boolean gps = bundle != null && bundle.getBoolean("gps");
        aMapNavi = AMapNavi.getInstance(getApplicationContext());
        AMapNaviPath path = aMapNavi.getNaviPath();
        // Without a calculated path nothing starts. Otherwise the length in metres becomes
        // kilometres (3500 gives 3.5), and the seconds are rounded up to whole minutes (61 gives
        // (61 + 59) / 60 = 2).
        if (path != null) {
            ((TextView) findViewById(R.id.txv_navigation_route)).setText(
                    getString(R.string.navigation_route_info, path.getAllLength() / 1000f, (path.getAllTime() + 59) / 60));
            aMapNavi.startNavi(gps ? NaviType.GPS : NaviType.EMULATOR);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops guidance even when none was started.
        aMapNavi.stopNavi();
        super.onDestroy();
    }
}
