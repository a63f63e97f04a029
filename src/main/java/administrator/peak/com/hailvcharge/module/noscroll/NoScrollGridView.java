/*
 * A GridView that, once setHaveScrollbar(false) is called, measures itself at its full content
 * height so it can sit inside a scrolling parent without scrolling on its own. With the default of
 * true it measures normally.
 */
package administrator.peak.com.hailvcharge.module.noscroll;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

    private boolean haveScrollbar = true;

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public NoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setHaveScrollbar(boolean haveScrollbar) {
        this.haveScrollbar = haveScrollbar;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec keeps its mode in the top two bits, and Integer.MAX_VALUE >> 2 is the
        // largest size that still fits in the remaining bits.
        if (!haveScrollbar) {
            // Measure with unbounded height so every row is laid out and nothing scrolls
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                    MeasureSpec.AT_MOST));
        } else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
