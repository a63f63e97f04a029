/*
 * Records the pager's view id before each update pass so that getFragmentTag can rebuild the tag
 * FragmentPagerAdapter uses. A subclass can then look up a fragment that already exists instead of
 * building a duplicate.
 */
package administrator.peak.com.hailvcharge.controls;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

/**
 * FragmentPagerAdapter that can name the tag under which it adds a page's fragment, so that
 * getItem can reuse a fragment the FragmentManager still holds.
 */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Stays 0 until the first startUpdate, so tags built before then hold 0 as the view id.
     */
    private int viewId;

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        // Called before instantiateItem (and so before getItem) with the pager.
        viewId = container.getId();
        super.startUpdate(container);
    }

    /** Same tag as FragmentPagerAdapter gives the fragment of that page. */
    public String getFragmentTag(long position) {
        return "android:switcher:" + viewId + ":" + getItemId((int) position);
    }
}
