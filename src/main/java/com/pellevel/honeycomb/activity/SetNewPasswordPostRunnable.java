/*
 * Forwards to PasswordSuccessDialogRunnable. Since it already runs on the UI thread, runOnUiThread
 * executes that runnable immediately.
 */
package com.pellevel.honeycomb.activity;

class SetNewPasswordPostRunnable implements Runnable {
	
	final SetNewPasswordCallback parent;
	
	SetNewPasswordPostRunnable(
			SetNewPasswordCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.activity.runOnUiThread(new PasswordSuccessDialogRunnable(this));
	}

}
