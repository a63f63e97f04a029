/*
 * The first test checks how a host activity handles its fragments. It shows the fragment named in
 * its intent, stacks fragments opened by name, and pops them on back until the activity finishes.
 * The second test checks that AppManager records every host built and can finish all but the
 * current one.
 */
package administrator.peak.com.hailvcharge.base;

import administrator.peak.com.hailvcharge.AppTestSupport;
import administrator.peak.com.hailvcharge.act.MainActivity;
import administrator.peak.com.hailvcharge.act.PersonalCenterActivity;
import administrator.peak.com.hailvcharge.frg.CommunityFragment;
import administrator.peak.com.hailvcharge.frg.TipsFragment;
import administrator.peak.com.hailvcharge.module.manager.AppManager;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.techsum.tomorrow.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    /**
     * fragment_container is the host's single slot, so this returns whichever fragment is on top.
     */
    private static Fragment shown(BaseActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void hostOpensTheFragmentNamedInTheIntentThenStacksAndPopsFragments() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("keyUrl", "page");
        PersonalCenterActivity host = AppTestSupport.open(PersonalCenterActivity.class, TipsFragment.class, bundle);
        assertTrue(shown(host) instanceof TipsFragment);
        assertEquals("page", shown(host).getArguments().getString("keyUrl"));

        // The new fragment appears only after pending looper work runs, so the test waits here.
        // The return to TipsFragment below is checked at once.
        host.openFragment(CommunityFragment.class.getName(), null, null, true, true);
        AppTestSupport.idleUntil(() -> shown(host) instanceof CommunityFragment);
        // clearTop returns to the fragment already open under that name.
        host.openFragment(TipsFragment.class.getName(), null, null, true, true);
        assertTrue(shown(host) instanceof TipsFragment);
        host.openFragment(CommunityFragment.class.getName(), null, null, true, true);
        AppTestSupport.idleUntil(() -> shown(host) instanceof CommunityFragment);
        // The first back press pops CommunityFragment and leaves the host open. The second, with
        // only TipsFragment left, finishes the activity.
        host.onBackPressed();
        AppTestSupport.idleUntil(() -> shown(host) instanceof TipsFragment);
        assertFalse(host.isFinishing());
        host.onBackPressed();
        assertTrue(host.isFinishing());
    }

    @Test
    public void hostsKeepTheActivityStackThatSignOutAndLoginClear() {
        // main is built before top, so AppManager's current activity is top.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PersonalCenterActivity top = AppTestSupport.open(PersonalCenterActivity.class, TipsFragment.class, null);
        assertSame(main, AppManager.getInstance().findActivity(MainActivity.class));
        assertSame(top, AppManager.getInstance().getCurrentActivity());

        // Every activity but the current one is finished, which leaves the count at one.
        AppManager.getInstance().finishOtherActivities();
        assertTrue(main.isFinishing());
        assertFalse(top.isFinishing());
        assertEquals(1, AppManager.getInstance().getActivityCount());
    }
}
