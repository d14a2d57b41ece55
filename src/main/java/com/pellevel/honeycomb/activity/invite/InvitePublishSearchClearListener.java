/*
 * Clear handler that resets the search keyword and reloads the first page. The keyword is reset
 * first so the reload sees the new value.
 */
package com.pellevel.honeycomb.activity.invite;

import com.pellevel.honeycomb.widget.ClearListener;

class InvitePublishSearchClearListener implements ClearListener {
	final InvitePublishSelectPersonNewActivity owner;
	InvitePublishSearchClearListener(InvitePublishSelectPersonNewActivity owner) {
		this.owner = owner;
	}
	@Override
	public void onClear() {
		owner.keyword = "";
		owner.dataLoader.loadFirst();
	}
}
