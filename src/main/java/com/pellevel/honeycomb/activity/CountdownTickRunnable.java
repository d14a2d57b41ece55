/*
 * UI-thread tick of the resend countdown. While seconds remain, it shows them on the submit
 * button. At zero it restores the label, re-enables the button, resets the counter to 60 and
 * cancels the timer task.
 */
package com.pellevel.honeycomb.activity;

class CountdownTickRunnable implements Runnable {
	
	final CountdownTimerTask parent;
	
	CountdownTickRunnable(final CountdownTimerTask parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		if (parent.secondsLeft > 0) {
			// The post-decrement shows the current value and then lowers it, so with 60 left the
			// label reads 60 and the next tick reads 59.
			parent.activity.submitButton.setText("重发(" + (parent.secondsLeft--) + "秒)");
		} else {
			parent.activity.submitButton.setText("重发");
			parent.activity.submitButton.setEnabled(true);
			
			parent.secondsLeft = 60;
			
			parent.cancel();
		}
	}

}
