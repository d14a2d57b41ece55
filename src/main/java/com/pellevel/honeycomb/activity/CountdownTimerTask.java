/*
 * Timer task that hands each tick to the UI thread as a CountdownTickRunnable, which reads and
 * updates secondsLeft.
 */
package com.pellevel.honeycomb.activity;

import java.util.TimerTask;

public class CountdownTimerTask extends TimerTask {
	
	final SetNewPasswordActivity activity;
	/**
	 * Starts at 60; the tick runnable counts it down and sets it back to 60 when it reaches zero.
	 */
	int secondsLeft = 60;
	
	public CountdownTimerTask(final SetNewPasswordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.runOnUiThread(new CountdownTickRunnable(this));
	}

}
