/*
 * On the UI thread, rewinds the loader's read position, passes the first page to
 * source.removeItems and clears loading.
 */
package com.pellevel.honeycomb.utils;

class IndexResetUiUpdate implements Runnable {

	final IndexResetCallback task;

	IndexResetUiUpdate(IndexResetCallback callback) {
		task = callback;
	}

	@Override
	public void run() {
		task.owner.source.removeItems(task.owner.refresh());
		task.owner.loading = false;

	}

}
