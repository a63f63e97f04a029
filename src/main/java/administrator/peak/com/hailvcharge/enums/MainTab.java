/*
 * Pairs each of the three main-screen tabs with an index and the fragment class it shows.
 * getFragmentClass is the only accessor, so callers reach a tab's fragment through its constant.
 */
package administrator.peak.com.hailvcharge.enums;

import administrator.peak.com.hailvcharge.frg.FindPileFragment;
import administrator.peak.com.hailvcharge.frg.MyFragment;
import administrator.peak.com.hailvcharge.frg.StationListFragment;

public enum MainTab {

    FIND_PILE(0, FindPileFragment.class),
    STATION_LIST(1, StationListFragment.class),
    MY(2, MyFragment.class);

    private int index;

    private Class<?> fragmentClass;

    private MainTab(int index, Class<?> fragmentClass) {
        this.index = index;
        this.fragmentClass = fragmentClass;
    }

    public Class<?> getFragmentClass() {
        return fragmentClass;
    }

}
