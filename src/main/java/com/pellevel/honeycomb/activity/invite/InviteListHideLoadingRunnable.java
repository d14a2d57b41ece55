/*
 * UI-thread task that InviteListDataLoader posts after a successful fetch; it turns load-more back
 * on for the list view.
 */
package com.pellevel.honeycomb.activity.invite;

class InviteListHideLoadingRunnable implements Runnable {

	final InviteListDataLoader loader;

	InviteListHideLoadingRunnable(InviteListDataLoader dataLoader) {
		loader = dataLoader;
	}

	@Override
	public void run() {
		this.loader.activity.listView.enableLoadMore();
	}
}
