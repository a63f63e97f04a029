/*
 * Opens ChargeRoutePlanFragment with station 1's coordinates, with location permission granted and
 * a fresh AMapNavi engine. It waits for the planned route's tabs, checks the first one, then taps
 * navigate and follows the started NavigationActivity. The controller is kept so that tearDown can
 * take the host down after each test.
 */
package administrator.peak.com.hailvcharge.frg;

import administrator.peak.com.hailvcharge.AppTestSupport;
import administrator.peak.com.hailvcharge.act.NavigationActivity;
import administrator.peak.com.hailvcharge.act.PersonalCenterActivity;
import administrator.peak.com.hailvcharge.config.IntentKeys;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.navi.AMapNavi;
import com.techsum.tomorrow.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Route planning to a station (Latitude/Longitude of station 1) from the stand-in location, then navigation. */
@RunWith(RobolectricTestRunner.class)
public class ChargeRoutePlanJobsTest {

    /**
     * Stays null if the test fails before the activity is built. tearDown checks for that.
     */
    private ActivityController<PersonalCenterActivity> controller;

    @Before
    public void setUp() {
        AppTestSupport.server();
        // Coarse location is granted so that the screen can read the current position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The engine is one per process: start each test with a fresh one, as the app starts.
        AMapNavi.getInstance(RuntimeEnvironment.getApplication()).destroy();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Includes the mended slip: under 1000 m the length reads in metres (it read "0.997公里"). */
    @Test
    public void plansTheRouteToTheStationAndNavigates() throws Exception {
        Bundle bundle = new Bundle();
        // Station 1's coordinates. The planned route from LOCATION to them is 997 m.
        bundle.putDouble("Latitude", 30.2779);
        bundle.putDouble("Longitude", 120.1645);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class);
        intent.putExtra(IntentKeys.getKey(1), ChargeRoutePlanFragment.class.getName());
        intent.putExtra(IntentKeys.getKey(0), bundle);
        // The activity is built by hand rather than through open, so that the controller is kept
        // for tearDown.
        controller = Robolectric.buildActivity(PersonalCenterActivity.class, intent).setup();
        PersonalCenterActivity activity = controller.get();
        AppTestSupport.idleUntil(() -> current(activity) instanceof ChargeRoutePlanFragment);
        View screen = current(activity).getView();
        View navigate = screen.findViewById(R.id.btn_route_plan_navigation);
        assertTrue(AppTestSupport.visibleTexts(screen).contains("路线规划"));

        ViewGroup tabs = (ViewGroup) screen.findViewById(R.id.lil_route_plan_tab);
        // Tabs are added only once route planning answers, so the count stays at zero until then.
        AppTestSupport.idleUntil(() -> tabs.getChildCount() > 0);
        View tab = tabs.getChildAt(0);
        assertTrue(tab.isSelected());
        // The first tab is the selected strategy, and its name, time and distance come from the
        // planned route.
        assertEquals("高速优先", text(tab, R.id.txv_route_plan_selected_name));
        assertEquals("2分钟", text(tab, R.id.txv_route_plan_selected_time));
        // 997 is below 1000, so the length reads in metres.
        assertEquals("997米", text(tab, R.id.txv_route_plan_selected_distance));

        navigate.performClick();
        // One looper pass lets the click's started activity be recorded before follow reads it.
        shadowOf(Looper.getMainLooper()).idle();
        NavigationActivity navigation = AppTestSupport.follow(activity);
        // The navigation screen shows the same 997 m in kilometres with one decimal, so 0.997
        // reads as 1.0.
        assertEquals("全程 1.0 公里，约 2 分钟",
                ((TextView) navigation.findViewById(R.id.txv_navigation_route)).getText().toString());
    }

    private static Fragment current(PersonalCenterActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
