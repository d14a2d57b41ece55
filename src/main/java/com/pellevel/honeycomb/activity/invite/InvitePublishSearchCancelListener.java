package com.pellevel.honeycomb.activity.invite;

import com.pellevel.honeycomb.widget.EmptyStateListener;

class InvitePublishSearchCancelListener implements EmptyStateListener {
	final InvitePublishSelectPersonNewActivity owner;
	InvitePublishSearchCancelListener(InvitePublishSelectPersonNewActivity owner) {
		this.owner = owner;
	}
	@Override
	public void cancelSearch() {
		// Cancelling leaves keyword as it is and calls loadMore() rather than reload().
		owner.dataLoader.loadMore();
	}
}
