/*
 * Wraps one CountDownTimer around one view. Each start cancels any running countdown first. The
 * anonymous timer forwards ticks to the subclass, and at the end it re-enables the view before
 * calling onFinish. The three abstract hooks let the subclass set the view's text.
 */
package administrator.peak.com.hailvcharge.controls;

import administrator.peak.com.hailvcharge.module.controls.CountDownTimer;

import android.view.View;

/**
 * Drives a "get code" view through a countdown: the view is disabled while it runs, each tick
 * and the end are handed to the subclass, and resetCountDown ends it early.
 * Build it on a thread with a Looper (the main thread).
 */
public abstract class CountDownButton {

    private final View view;
    private final CountDownTimer timer;

    public CountDownButton(long millisInFuture, long countDownInterval, View view) {
        this.view = view;
        // The timer is made once here and reused by every start and cancel.
        this.timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onFinish() {
                // The view is enabled before the hook runs, so the subclass sees a usable view
                // when it restores its text.
                CountDownButton.this.view.setEnabled(true);
                CountDownButton.this.onFinish(CountDownButton.this.view);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                CountDownButton.this.onTick(millisUntilFinished, CountDownButton.this.view);
            }
        };
    }

    public void startCountDown() {
        // Cancelling first keeps two countdowns from running together when startCountDown is
        // called again before the first one ends.
        timer.cancel();
        view.setEnabled(false);
        timer.start();
    }

    /** Stops without touching the view (for teardown). */
    public void stopCountDown() {
        timer.cancel();
    }

    /** Stops and gives the view back, e.g. when sending the code failed. */
    public void resetCountDown() {
        timer.cancel();
        view.setEnabled(true);
        resetText(view);
    }

    public abstract void onTick(long millisUntilFinished, View view);

    public abstract void onFinish(View view);

    public abstract void resetText(View view);
}
