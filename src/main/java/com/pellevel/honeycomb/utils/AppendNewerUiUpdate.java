/*
 * On the UI thread, passes the loader's next unread page to source.addItems and clears the loading
 * flag.
 */
package com.pellevel.honeycomb.utils;

class AppendNewerUiUpdate implements Runnable {

	final AppendNewerCallback task;

	AppendNewerUiUpdate(AppendNewerCallback callback) {
		task = callback;
	}

	@Override
	public void run() {
		task.owner.source.addItems(task.owner.currentPage());
		task.owner.loading = false;

	}

}
