/*
 * Builds MainActivity and lists the fragments it holds, to check that all three main pages are
 * there. It then switches the pager through the tab bar's selection callback.
 */
package administrator.peak.com.hailvcharge.act;

import administrator.peak.com.hailvcharge.AppTestSupport;
import administrator.peak.com.hailvcharge.frg.FindPileFragment;
import administrator.peak.com.hailvcharge.frg.MyFragment;
import administrator.peak.com.hailvcharge.frg.StationListFragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.techsum.tomorrow.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    @Test
    public void startsWithTheThreeMainPagesAndSwitchesBetweenMapAndList() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the looper once so that fragments added by posted transactions are attached before
        // they are listed.
        AppTestSupport.idleUntil(() -> true);
        List<Class<?>> pages = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            pages.add(fragment.getClass());
        }
        assertTrue(pages.toString(), pages.contains(FindPileFragment.class));
        assertTrue(pages.toString(), pages.contains(StationListFragment.class));
        assertTrue(pages.toString(), pages.contains(MyFragment.class));

        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager_main);
        // onSelected(1) is expected to move the pager to its second page.
        activity.onSelected(1);
        assertEquals(1, pager.getCurrentItem());
        // getClass throws NullPointerException if the tab bar view is missing, so this line only
        // checks that the layout has it.
        activity.findViewById(R.id.lil_main_tab).getClass();
    }
}
