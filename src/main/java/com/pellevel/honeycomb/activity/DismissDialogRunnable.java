/*
 * Runnable that removes the activity's managed dialog with id 0 when it runs.
 */
package com.pellevel.honeycomb.activity;

class DismissDialogRunnable implements Runnable {
	
	final BaseActionBarActivity activity;

	DismissDialogRunnable(final BaseActionBarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.removeDialog(0);
	}

}
