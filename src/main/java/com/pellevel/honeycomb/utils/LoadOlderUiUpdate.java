/*
 * On the UI thread, passes the loader's next unread page to source.addItems and clears the loading
 * flag.
 */
package com.pellevel.honeycomb.utils;

class LoadOlderUiUpdate implements Runnable {

	final LoadOlderCallback task;

	LoadOlderUiUpdate(LoadOlderCallback callback) {
		task = callback;
	}

	@Override
	public void run() {
		task.owner.source.addItems(task.owner.currentPage());
		task.owner.loading = false;

	}

}
