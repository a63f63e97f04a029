/*
 * Item decoration for linear RecyclerViews. getItemOffsets reserves spacing pixels after each
 * item: below it when vertical, to its right otherwise. onDraw fills each gap with the drawable
 * across the parent's inner width or height.
 */
package administrator.peak.com.hailvcharge.controls;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap of the given size after every item of a list and fills it with a colour or a
 * drawable.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int spacing;
    private final Drawable drawable;

    /**
     * @param orientation LinearLayoutManager.VERTICAL (1) or HORIZONTAL (0)
     * @param spacing     gap in pixels
     * @param color       gap colour (0 = transparent)
     */
    public SpacingItemDecoration(int orientation, int spacing, int color) {
        // A colour of 0 still builds a ColorDrawable, so onDraw runs but paints nothing visible.
        this(orientation, spacing, new ColorDrawable(color));
    }

    public SpacingItemDecoration(int orientation, int spacing, Drawable drawable) {
        this.orientation = orientation;
        this.spacing = spacing;
        this.drawable = drawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any value other than VERTICAL is treated as horizontal. Every item gets the gap,
        // including the last.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, spacing);
        } else {
            outRect.set(0, 0, spacing, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the Drawable constructor can pass null; the gaps are then left unpainted.
        if (drawable == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The gap sits beyond the child's bottom margin, because RecyclerView lays out the
                // decoration inset outside the margin. For example, a bottom of 120, a margin of 8
                // and a spacing of 10 fill 128 to 138.
                int top = child.getBottom() + params.bottomMargin;
                drawable.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + spacing);
            } else {
                int left = child.getRight() + params.rightMargin;
                drawable.setBounds(left, parent.getPaddingTop(), left + spacing, parent.getHeight() - parent.getPaddingBottom());
            }
            drawable.draw(c);
        }
    }
}
