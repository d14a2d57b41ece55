/*
 * Load-more hook for the mailbox list: each trigger asks the activity's mailLoader for the next
 * page instead of starting over.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.widget.RefreshListener;

/**
 * loadmore listener
 */
class ListLoadMoreListener implements RefreshListener {
	final UserMessagesListActivity activity;
	
	ListLoadMoreListener(final UserMessagesListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		activity.mailLoader.loadNext();
	}
}
