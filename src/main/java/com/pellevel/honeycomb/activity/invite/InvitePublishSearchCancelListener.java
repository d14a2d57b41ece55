/*
 * Refresh handler that asks the activity's data loader for its next page through loadNext and
 * leaves the keyword as it is.
 */
package com.pellevel.honeycomb.activity.invite;

import com.pellevel.honeycomb.widget.RefreshListener;

class InvitePublishSearchCancelListener implements RefreshListener {
	final InvitePublishSelectPersonNewActivity owner;
	InvitePublishSearchCancelListener(InvitePublishSelectPersonNewActivity owner) {
		this.owner = owner;
	}
	@Override
	public void onRefresh() {
		owner.dataLoader.loadNext();
	}
}
