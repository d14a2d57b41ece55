/*
 * On the UI thread, restarts paging from the first item, hands that page to source.removeItems and
 * clears loading.
 */
package com.pellevel.honeycomb.utils;

class ResetUiUpdate implements Runnable {

	final ResetCallback task;

	ResetUiUpdate(ResetCallback tcallback) {
		task = tcallback;
	}

	@Override
	public void run() {
		task.owner.source.removeItems(task.owner.refresh());
		task.owner.loading = false;

	}

}
