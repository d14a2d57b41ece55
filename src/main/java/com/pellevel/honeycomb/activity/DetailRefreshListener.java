package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.widget.RefreshListener3;

class DetailRefreshListener implements RefreshListener3 {
	final UserMessagesDetailActivity activity;
	
	DetailRefreshListener(final UserMessagesDetailActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Pulling in the conversation asks messageLoader for more history.
	 */
	@Override
	public void onRefresh() {
		activity.messageLoader.loadMore();
	}
}
