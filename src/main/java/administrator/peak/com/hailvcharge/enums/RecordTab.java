/*
 * Pairs the two record tabs with an index, the fragment class each shows and an option value. Both
 * constants set option to 0, and only the fragment class is exposed, through getFragmentClass.
 */
package administrator.peak.com.hailvcharge.enums;

import administrator.peak.com.hailvcharge.frg.record.ChargeRecordFragment;
import administrator.peak.com.hailvcharge.frg.record.CommonSiteFragment;

public enum RecordTab {

    CHARGE_RECORD(0, ChargeRecordFragment.class,0),
    COMMON_SITE(1, CommonSiteFragment.class,0);

    private int index;

    private Class<?> fragmentClass;

    private int option;

    RecordTab(int index, Class<?> fragmentClass,int option) {
        this.index = index;
        this.fragmentClass = fragmentClass;
        this.option = option;
    }
    public Class<?> getFragmentClass() {
        return fragmentClass;
    }

}
