package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.widget.RefreshListener2;

/**
 * loadmore listener
 */
class ListLoadMoreListener implements RefreshListener2 {
	final UserMessagesListActivity activity;
	
	ListLoadMoreListener(final UserMessagesListActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * This is the load-more path. ListRefreshListener handles refresh on the same mailLoader.
	 */
	@Override
	public void onRefresh() {
		activity.mailLoader.loadMore();
	}
}
