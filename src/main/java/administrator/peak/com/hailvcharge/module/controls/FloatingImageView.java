/*
 * An image view that the user can drag within the screen, and that can zoom to 1.5x toward a point
 * near the top centre and then back. Each move event places the view with layout(), clamped to the
 * cached screen size. On release after a drag the position is written into RelativeLayout margins
 * so it survives the next layout pass; a release within 2 pixels of the press goes to normal click
 * handling. animateBack reuses the offsets stored by the last animateToCenter, so it reverses that
 * call. A shared animation listener sets visibility when an animation ends and reports hiding to
 * an optional FloatingImageListener.
 */
package administrator.peak.com.hailvcharge.module.controls;

import administrator.peak.com.hailvcharge.module.utils.ScreenUtils;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

public class FloatingImageView extends AppCompatImageView {
    /**
     * Screen metrics are fetched lazily from ScreenUtils and cached; 0 or less means not fetched
     * yet.
     */
    private int screenRecTopHeight = 0;
    private int screenHeight = 0;
    private int screenWidth = 0;
    /**
     * Offsets from the last animateToCenter; animateBack plays them in reverse.
     */
    private float translateX, translateY;
    /**
     * When true, the end of an animation that uses animationListener sets the view GONE and
     * notifies the listener; when false, it leaves the view visible. animateShow sets it true and
     * animateHide sets it false.
     */
    private boolean hideOnEnd = false;

    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (hideOnEnd) {
                setVisibility(View.GONE);
                if (listener != null) {
                    listener.onHidden(FloatingImageView.this);
                }
            } else {
                setVisibility(View.VISIBLE);
            }
        }
    };

    public FloatingImageView(Context context) {
        super(context);
    }

    public FloatingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int getScreenRecTopHeight() {
        if (screenRecTopHeight <= 0) {
            screenRecTopHeight = ScreenUtils.getScreenRecTopHeight(getContext());
        }
        return screenRecTopHeight;
    }

    private int getScreenWidth() {
        if (screenWidth <= 0) {
            screenWidth = ScreenUtils.getScreenWidth(getContext());
        }
        return screenWidth;
    }

    public int getScreenHeight() {
        if (screenHeight <= 0) {
            screenHeight = ScreenUtils.getScreenHeight(getContext());
        }
        return screenHeight;
    }

    /**
     * 显示动画
     */
    public void animateShow() {
        hideOnEnd = true;
        animateToCenter(animationListener);
    }

    /**
     * 隐藏动画
     */
    public void animateHide() {
        hideOnEnd = false;
        animateBack(animationListener);
    }

    /**
     * 中心
     *
     * @param listener
     */
    public void animateToCenter(Animation.AnimationListener listener) {
        // Offsets that centre a 1.5x copy horizontally on the screen and vertically at half of
        // getScreenRecTopHeight. Example: screen width 1080, left 100, width 200 gives 540 - 100 -
        // 150 = 290.
        translateX = (getScreenWidth() / 2f - getLeft() - getWidth() * 1.5f / 2);
        translateY = (getScreenRecTopHeight() / 2f - getTop() - getHeight() * 1.5f / 2);
        playAnimation(new TranslateAnimation(0, translateX / 1.5f, 0, translateY / 1.5f),
                new ScaleAnimation(1, 1.5f, 1, 1.5f), listener);
    }

    /**
     * 返回
     *
     * @param listener
     */
    public void animateBack(Animation.AnimationListener listener) {
        playAnimation(new TranslateAnimation(translateX / 1.5f, 0, translateY / 1.5f, 0),
                new ScaleAnimation(1.5f, 1, 1.5f, 1), listener);
    }

    public void playAnimation(TranslateAnimation translateAnimation, ScaleAnimation scaleAnimation,
                              Animation.AnimationListener listener) {
        // Set our Animation Set up
        AnimationSet animationSet = new AnimationSet(false);

        // Prepare Translate Animation
        animationSet.addAnimation(translateAnimation);

        // Prepare Scale Animation
        animationSet.addAnimation(scaleAnimation);

        // Start Animation
        animationSet.setDuration(200);
        // The overshoot interpolator carries the view briefly past its end point before it
        // settles, within the 200 ms duration.
        animationSet.setInterpolator(new OvershootInterpolator());
        // fillAfter is left unset, so the transform is dropped when the set ends. The listener's
        // end callback is what sets the final visibility.
        animationSet.setAnimationListener(listener);
        startAnimation(animationSet);
    }

    public void setFloatingImageViewAnimationListener(FloatingImageListener listener) {
        this.listener = listener;
    }

    private FloatingImageListener listener;


    /**
     * Raw screen position of the press, compared on release to tell a drag from a tap.
     */
    int downX, downY;
    /**
     * Clamped top-left position from the last move, applied as margins on release.
     */
    int left, top;
    /**
     * The finger's offset inside the view at the press: x is the touch x within the view, and y is
     * the raw y minus the view top.
     */
    int[] touchOffset = {0, 0};


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        // getRawX是触摸位置相对于屏幕的坐标，getX是相对于按钮的坐标
        int rawtouchx = (int) event.getRawX();
        int rawtouchy = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = rawtouchx;
                this.downY = rawtouchy;
                this.touchOffset[0] = (int) event.getX();
                this.touchOffset[1] = rawtouchy - this.getTop();

                break;
            case MotionEvent.ACTION_MOVE:
                this.left = rawtouchx - this.touchOffset[0];
                this.top = rawtouchy - this.touchOffset[1];
                // Keeps the view inside the screen on both axes. Example: screen width 1080 and
                // view width 200 limit left to 0 through 880.
                if (this.left < 0) {
                    this.left = 0;
                }
                if (this.top < 0) {
                    this.top = 0;
                }
                if (this.left + this.getWidth() > this.getScreenWidth()) {
                    this.left = this.getScreenWidth() - this.getWidth();
                }
                if (this.top + this.getHeight() > this.getScreenHeight()) {
                    this.top = this.getScreenHeight() - this.getHeight();
                }

                // layout() moves the view for now only; a later layout pass would put it back,
                // which is why release stores margins.
                this.layout(this.left, this.top, this.left + this.getWidth(), this.top
                        + this.getHeight());
                break;
            case MotionEvent.ACTION_UP:
                // Movement of more than 2 pixels on either axis counts as a drag; smaller moves
                // fall through to super, so clicks still fire.
                if (Math.abs(rawtouchx - this.downX) > 2 || Math.abs(rawtouchy - this.downY) > 2) {
                    // 这个判断是移动改变，还是点击跳转；大于2则移动
                    result = true;
                    // The cast needs the view's parent to be a RelativeLayout.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this
                            .getLayoutParams();
                    // 偏移量
                    params.setMargins(this.left, this.top, 0, 0);
                    this.setLayoutParams(params);
                }
                break;
        }
        // A drag release returns true and skips super, so no click is performed; all other events
        // go to the normal handling.
        return result ? result : super.onTouchEvent(event);
    }

    /**
     * Called when an animation using the shared listener ends with the view set GONE.
     */
    public interface FloatingImageListener {
        void onHidden(View imageView);
    }
}
