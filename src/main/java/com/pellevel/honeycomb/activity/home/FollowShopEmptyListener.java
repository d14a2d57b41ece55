/*
 * Refresh handler for the followed-shop list: with no customers loaded yet it starts from the
 * first page, otherwise it asks the loader for the next page.
 */
package com.pellevel.honeycomb.activity.home;

import com.pellevel.honeycomb.widget.RefreshListener;

class FollowShopEmptyListener implements RefreshListener {
	final HomeFollowShopListActivity activity;

	FollowShopEmptyListener(HomeFollowShopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		if (activity.customers.size() <= 0) {
			activity.loader.loadFirst();
		} else {
			activity.loader.loadNext();
		}
	}
}
