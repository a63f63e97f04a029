/*
 * Starts the in-process server on a fixed port and builds the launcher activity through create,
 * start and resume. It then runs the main looper for two seconds of real time so that network
 * replies can arrive. Finally it prints the server address, the visible texts of the first screen
 * and how many markers the map page holds.
 */
package administrator.peak.com.hailvcharge;

import administrator.peak.com.hailvcharge.act.MainActivity;
import administrator.peak.com.hailvcharge.frg.FindPileFragment;

import android.support.v4.app.Fragment;

import com.amap.api.maps.SupportMapFragment;
import com.techsum.tomorrow.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): the replacement server on port 39888, then MyApplication and
 * the launcher MainActivity as the manifest gives them; prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("server: " + AppTestSupport.server(39888).baseUrl());
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The deadline is fixed before idling starts. idleUntil returns once two seconds have
        // passed, which is well inside its own ten-second limit.
        final long until = System.currentTimeMillis() + 2000;
        AppTestSupport.idleUntil(() -> System.currentTimeMillis() > until);
        System.out.println("first screen: " + AppTestSupport.visibleTexts(activity.getWindow().getDecorView()));
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof FindPileFragment) {
                // The cast expects the map container to hold a SupportMapFragment. A null result
                // would fail on the next line.
                SupportMapFragment map = (SupportMapFragment) page.getChildFragmentManager().findFragmentById(R.id.find_pile_map);
                System.out.println("station markers on the map: " + map.getMap().getMapScreenMarkers().size());
            }
        }
    }
}
