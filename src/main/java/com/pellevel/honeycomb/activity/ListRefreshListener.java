/*
 * Pull-down hook for the mailbox list. Unlike ListLoadMoreListener, it takes the loader's refresh
 * path rather than loadNext.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.widget.RefreshListener;

class ListRefreshListener implements RefreshListener {
	final UserMessagesListActivity activity;
	
	ListRefreshListener(final UserMessagesListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		activity.mailLoader.refresh();
	}
}
