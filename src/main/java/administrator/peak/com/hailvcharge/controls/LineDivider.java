/*
 * Item decoration for grid or list RecyclerViews. getItemOffsets reserves size pixels to the right
 * of and below each cell, and onDraw paints the drawable into that space. Both use the same
 * last-row test, so the reserved space and the drawn lines always agree.
 */
package administrator.peak.com.hailvcharge.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid divider: draws the drawable along the right and bottom edge of every cell; the last row
 * gets its bottom line only when setShowLast(true).
 */
public class LineDivider extends RecyclerView.ItemDecoration {

    private final Drawable drawable;
    private final int size;
    private boolean showLast;

    /**
     * @param drawableRes line drawable
     * @param size        line thickness in pixels
     */
    public LineDivider(Context context, int drawableRes, int size) {
        this.drawable = ContextCompat.getDrawable(context, drawableRes);
        this.size = size;
    }

    public void setShowLast(boolean showLast) {
        this.showLast = showLast;
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any layout manager other than GridLayoutManager counts as a single column.
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    private boolean isLastRow(RecyclerView parent, int position) {
        int spanCount = getSpanCount(parent);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Two positions are in the same row when integer division by the span count gives the same
        // result. For example, 3 spans and 7 items make rows 0 to 2, so position 6 is in the last
        // row (6/3 = 2 = 6/3) and position 5 is not. With no adapter the count is 0, (−1)/spans is
        // 0 in Java, and row 0 then counts as last.
        return position / spanCount == (count - 1) / spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The right offset is always reserved. The bottom offset is dropped only for the last row,
        // and only while showLast is false.
        boolean bottom = showLast || !isLastRow(parent, position);
        outRect.set(0, 0, size, bottom ? size : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The vertical line runs size pixels past the bottom so it also fills the corner where
            // the right and bottom gaps meet.
            drawable.setBounds(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom() + size);
            drawable.draw(c);
            if (showLast || !isLastRow(parent, parent.getChildAdapterPosition(child))) {
                drawable.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size);
                drawable.draw(c);
            }
        }
    }
}
