/*
 * Custom view that draws a circular charge indicator. setProgress stores a clamped value and
 * invalidates. onDraw fits the largest centred square inside the padding, draws the full grey
 * track, then draws the green round-capped arc from twelve o'clock.
 */
package administrator.peak.com.hailvcharge.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Charge ring: a grey track with an arc from the top, clockwise, for progress / max.
 */
public class ChargingRingView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int max = 100;
    private int progress;

    public ChargingRingView(Context context) {
        this(context, null);
    }

    public ChargingRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 8 dp for both paints; for example, density 2 gives 16 px.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#E0E0E0"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#3CC47C"));
    }

    public void setProgress(int max, int progress) {
        this.max = max;
        // Clamps into 0..max: with max 100, a progress of 130 stores 100. If max is below 0, the
        // stored progress becomes 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        // Insets the square by half the stroke so the line stays inside it. For example, a 200×300
        // view with no padding and a 16 px stroke gives size 200, left 0 and top 50, so the bounds
        // run from 8,58 to 192,242.
        bounds.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(bounds, 0, 360, false, trackPaint);
        // Skipped when max is 0, which avoids dividing by zero. The sweep is 360·progress/max, so
        // 25 of 100 sweeps 90 degrees clockwise from -90, the top.
        if (max > 0 && progress > 0) {
            canvas.drawArc(bounds, -90, 360f * progress / max, false, progressPaint);
        }
    }
}
