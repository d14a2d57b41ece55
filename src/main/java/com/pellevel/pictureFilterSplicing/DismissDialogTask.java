/*
 * Runnable that removes the activity's managed dialog with id 0 when run.
 */
package com.pellevel.pictureFilterSplicing;

class DismissDialogTask implements Runnable {
	final PictureCarryOutActivity activity;

	DismissDialogTask(final PictureCarryOutActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.removeDialog(0);
	}
}
