/*
 * UI-thread task that disables load-more on the list; InviteListDataLoader posts it after showing
 * the first list from cache.
 */
package com.pellevel.honeycomb.activity.invite;

class InviteListShowLoadingRunnable implements Runnable {

	final InviteListDataLoader loader;

	InviteListShowLoadingRunnable(InviteListDataLoader dataLoader) {
		loader = dataLoader;
	}

	@Override
	public void run() {
		loader.activity.listView.disableLoadMore();
	}
}
