/*
 * Pull hook for the conversation list: each trigger asks the activity's messageLoader for its next
 * page rather than reloading.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.widget.RefreshListener;

class DetailRefreshListener implements RefreshListener {
	final UserMessagesDetailActivity activity;
	
	DetailRefreshListener(final UserMessagesDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		activity.messageLoader.loadNext();
	}
}
