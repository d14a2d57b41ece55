/*
 * Posted to the UI thread by CheckUpdateTask when no newer version is offered, so
 * showUpToDateDialog runs on that thread.
 */
package com.pellevel.honeycomb.activity;

class ShowNoUpdateRunnable implements Runnable {
	final CheckUpdateTask checkTask;

	ShowNoUpdateRunnable(final CheckUpdateTask checkTask) {
		this.checkTask = checkTask;
	}

	@Override
	public void run() {
		checkTask.activity.showUpToDateDialog();
	}
}
