/*
 * Draws a row of star bitmaps and fills them up to a fractional rating. Every slot is first drawn
 * with the empty bitmap. Whole stars are then drawn over it with the filled bitmap, and the
 * fractional rest of the next star is drawn through a clip, so only that share of its width shows.
 * The size comes from the empty bitmap plus a spacing dimension between stars; setStartProgress
 * changes the rating and asks for a redraw.
 */
package administrator.peak.com.hailvcharge.module.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.techsum.tomorrow.R;

/**
 * 类描述:星级显示，显示小星
 */
public class StarRatingView extends View {
    private Paint paint;
    //默认等级
    private double progress = 3.2;
    //星星个数
    private int starCount = 1;
    //背景
    private Bitmap starBackground;
    //前景
    private Bitmap starFilled;

    /**
     * 构造函数
     *
     * @param context
     */
    public StarRatingView(Context context, int drawableUnstar, int drawableStar, int starCount) {
        super(context);
        initResources(context, drawableUnstar, drawableStar);

        // A count of 1 or less keeps the single default star, so zero or negative input still
        // draws one.
        if (starCount > 1) {
            this.starCount = starCount;
        }
    }

    /**
     * 初始化资源
     *
     * @param context
     */
    private void initResources(Context context, int drawableUnstar, int drawableStar) {
        paint = new Paint();

        starBackground = BitmapFactory.decodeResource(context.getResources(),
                drawableUnstar);
        starFilled = BitmapFactory.decodeResource(context.getResources(),
                drawableStar);
    }

    /**
     * 设置星级显示
     *
     * @param progress 星级别
     */
    public void setStartProgress(double progress) {
        this.progress = progress;
        // postInvalidate lets the rating be set from a thread other than the UI thread.
        this.postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //star widht
        int starWidht = starBackground.getWidth();
        // Width is the stars times the bitmap width plus one gap fewer than the stars. Example: 5
        // stars of 40 px with 8 px gaps gives 5*40 + 4*8 = 232. Height is the empty bitmap's
        // height.
        int left = (int) getContext().getResources().getDimension(R.dimen.imv_my_fragment_star_left);
        //star hieght
        setMeasuredDimension(starCount * starWidht + (starCount - 1) * left,
                starBackground.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //star widht
        int starWidht = starBackground.getWidth();
        int left = (int) getContext().getResources().getDimension(R.dimen.imv_my_fragment_star_left);

        //绘制背景
        for (int i = 0; i < starCount; i++) {
            canvas.save();
            if (i == 0) {
                canvas.drawBitmap(starBackground, 0, 0, paint);
            } else {
                // Star i starts at (width + gap) * i; the i == 0 branch gives the same offset of
                // 0.
                canvas.drawBitmap(starBackground, (starWidht + left) * i, 0, paint);
            }
            canvas.restore();
        }

        // The rating is cut to hundredths. Example: 3.5 gives level 350, so 3 whole stars and 50
        // percent of the fourth.
        int level = (int) (progress * 100); // 等级 100==1
        int l = level / 100;//整等级

        //整等级绘制
        for (int i = 0; i < l; i++) {
            canvas.save();
            if (i == 0) {
                canvas.drawBitmap(starFilled, 0, 0, paint);
            } else {
                canvas.drawBitmap(starFilled, (starWidht + left) * i, 0, paint);
            }
            canvas.restore();
        }

        //获取小等级
        int l2 = level % 100;
        // The clip's right edge is the start of star l plus l2 percent of one star width. Example:
        // width 40, gap 8, level 350 gives 3*48 + 20 = 164, so the left half of the fourth filled
        // star shows over its empty one.
        if (l2 > 0) {
            canvas.save();
            // 绘制
            int i = l;
            // 裁剪画布
            canvas.clipRect(0, 0, 0 + (int) (starWidht * l2 * 0.01) + (starWidht + left) * i, starBackground.getHeight());
            canvas.drawBitmap(starFilled, (starWidht + left) * i, 0, paint);
            canvas.restore();
        }
    }


}
