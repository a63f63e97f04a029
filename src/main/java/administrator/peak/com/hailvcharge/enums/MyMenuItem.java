/*
 * Describes the four entries of the personal menu. Each constant holds an index and three Android
 * resource ids: a title string, a mipmap icon and the id of the view the entry is bound to.
 */
package administrator.peak.com.hailvcharge.enums;

import com.techsum.tomorrow.R;

public enum MyMenuItem {

    COLLECTION(0,R.string.my_collection,R.mipmap.wode_collection, R.id.my_collection),
    BILL(1,R.string.my_bill,R.mipmap.wode_bill, R.id.my_bill),
    NEWS(2,R.string.my_news,R.mipmap.wode_information, R.id.my_news),
    SYSTEM_SETTINGS(3,R.string.system_settings,R.mipmap.wode_setup, R.id.system_settings);

    private int titleRes;

    private int iconRes;

    private int viewIdRes;

    private int index;

    /**
     * Arguments run index, title, icon, view id. All are ints, so swapping two of them still
     * compiles but shows the wrong text or image.
     */
    MyMenuItem(int index,int titleRes, int iconRes, int viewId) {
        this.index = index;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.viewIdRes = viewId;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getViewId() {
        return viewIdRes;
    }

}
