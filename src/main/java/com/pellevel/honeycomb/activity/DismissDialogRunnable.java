package com.pellevel.honeycomb.activity;

class DismissDialogRunnable implements Runnable {
	
	final BaseActivity activity;

	DismissDialogRunnable(final BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// Removes managed dialog 0, so a later showDialog builds it again.
		activity.removeDialog(0);
	}

}
