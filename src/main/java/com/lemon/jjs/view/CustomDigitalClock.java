/*
 * Shows a countdown to an end time in a TextView and tells a listener once when five minutes
 * remain and once when zero is reached. setEndTime resets both flags and starts one Runnable that
 * re-posts itself every second on the view's handler. Attaching and detaching the view stop that
 * chain and resume it.
 */
package com.lemon.jjs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView counting down to an end time, rewritten once a second as days, hours, minutes and
 * seconds.
 */
public class CustomDigitalClock extends TextView {

	private static final long FIVE_MINUTES = 5 * 60 * 1000L;

	private long endTime;
	private boolean fiveMinutesTold;
	private boolean ended;
	private ClockListener mClockListener;

	private final Runnable ticker = new Runnable() {
		@Override
		public void run() {
			tick();
		}
	};

	public CustomDigitalClock(Context context) {
		super(context);
	}

	public CustomDigitalClock(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomDigitalClock(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
		fiveMinutesTold = false;
		ended = false;
		// Removing first keeps a single ticker chain running when the end time is set again.
		removeCallbacks(ticker);
		post(ticker);
	}

	public void setClockListener(ClockListener clockListener) {
		this.mClockListener = clockListener;
	}

	private void tick() {
		long left = Math.max(endTime - System.currentTimeMillis(), 0);
		// Example: 90061000 ms left gives 90061 s, which shows as 01天 01 : 01 : 01.
		long second = left / 1000;
		setText("离活动开始还有 | " + pad(second / 86400) + "天 " + pad(second / 3600 % 24) + " : "
				+ pad(second / 60 % 60) + " : " + pad(second % 60));
		// At zero the chain ends without re-posting, and ended keeps onAttachedToWindow from
		// restarting it.
		if (left == 0) {
			ended = true;
			if (mClockListener != null) {
				mClockListener.timeEnd();
			}
			return;
		}
		// The flag makes remainFiveMinutes fire once per end time, even though every tick under
		// five minutes passes this check.
		if (left <= FIVE_MINUTES && !fiveMinutesTold) {
			fiveMinutesTold = true;
			if (mClockListener != null) {
				mClockListener.remainFiveMinutes();
			}
		}
		postDelayed(ticker, 1000);
	}

	private static String pad(long value) {
		return value < 10 ? "0" + value : "" + value;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		removeCallbacks(ticker);
		if (endTime > 0 && !ended) {
			post(ticker);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(ticker);
		super.onDetachedFromWindow();
	}

	public interface ClockListener {
		void remainFiveMinutes();

		void timeEnd();
	}
}
