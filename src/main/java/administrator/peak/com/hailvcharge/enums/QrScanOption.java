/*
 * Lists the three options of the QR scan screen. Each has an index, a title string, a selector
 * drawable for its icon and the view id it is bound to.
 */
package administrator.peak.com.hailvcharge.enums;

import com.techsum.tomorrow.R;

public enum QrScanOption {

    ALBUM_OPTION(0,R.string.album_option,R.drawable.selector_qr_scan_album_option, R.id.album_option),
    QR_SCAN(1,R.string.qr_scan,R.drawable.selector_qr_scan, R.id.qr_scan),
    INPUT_PILE_NO(2,R.string.input_pile_no,R.drawable.selector_qr_scan_input_pile_no, R.id.input_pile_no);

    private int titleRes;

    private int iconRes;

    private int viewIdRes;

    private int index;

    /**
     * Arguments run index, title, icon, view id. All three resources are ints, so a swapped pair
     * compiles but binds the wrong content.
     */
    QrScanOption(int index,int titleRes, int iconRes, int viewIdRes) {
        this.index = index;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.viewIdRes = viewIdRes;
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
