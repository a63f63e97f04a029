/*
 * Base for ViewPager pages built on ModulePagerFragment. It sizes the status-bar spacer through
 * BaseFragment's package-level static helper, so the height rule lives in one place.
 */
package administrator.peak.com.hailvcharge.base;

import administrator.peak.com.hailvcharge.module.frg.ModulePagerFragment;

import android.view.View;

/**
 * Base of the pages shown in a ViewPager.
 */
public class BasePageFragment extends ModulePagerFragment {

    /**
     * Gives the spacer view the height of the status bar, which the hosts draw under.
     */
    protected void adjustStatusBarHeight(View statusBarView) {
        BaseFragment.setStatusBarHeight(statusBarView);
    }
}
