/*
 * An abstract countdown that calls onTick at roughly fixed intervals and onFinish once the end
 * time passes, all driven by one Handler message loop. start computes a stop time on the
 * elapsed-realtime clock and posts the first message. Each message re-reads the remaining time, so
 * later ticks stay aligned even when a callback runs long.
 */
package administrator.peak.com.hailvcharge.module.controls;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountDownTimer {

	private final long millisInFuture;

	private final long countdownInterval;

	private long stopTimeInMillis;

	private boolean cancelled = false;

	public CountDownTimer(long millisInFuture, long countDownInterval) {
		this.millisInFuture = millisInFuture;
		this.countdownInterval = countDownInterval;
	}

	public final void cancel() {
		handler.removeMessages(MSG);
		cancelled = true;
	}

	public abstract void onFinish();

	public abstract void onTick(long millisUntilFinished);

	public synchronized final CountDownTimer start() {
		if (millisInFuture <= 0) {
			onFinish();
		}

		else {
			stopTimeInMillis = SystemClock.elapsedRealtime() + millisInFuture;
			handler.sendMessage(handler.obtainMessage(MSG));
			cancelled = false;
		}
		return this;
	}

	private static final int MSG = 1;

	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			synchronized (CountDownTimer.this) {
				final long millisLeft = stopTimeInMillis - SystemClock.elapsedRealtime();

				if (millisLeft <= 0) {
					onFinish();
				} else if (millisLeft < countdownInterval) {

					sendMessageDelayed(obtainMessage(MSG), millisLeft);
				} else {
					long lastTickStart = SystemClock.elapsedRealtime();
					onTick(millisLeft);

					long delay = lastTickStart + countdownInterval - SystemClock.elapsedRealtime();

					// Skips whole intervals lost to a slow onTick. Example: interval 1000, onTick
					// took 2300 ms, so delay -1300 becomes -300 and then 700.
					while (delay < 0)
						delay += countdownInterval;

					if (!cancelled) {
						sendMessageDelayed(obtainMessage(MSG), delay);
					}
				}
			}
		}
	};
}
