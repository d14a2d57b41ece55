/*
 * Click handler that jumps the list to the position equal to the response count, for example
 * position 5 when there are 5 responses.
 */
package com.pellevel.honeycomb.activity.invite;

import android.view.View;

class InviteDetailScrollClickListener implements View.OnClickListener {
	final InviteDetailActivity owner;
	InviteDetailScrollClickListener(InviteDetailActivity owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		owner.discussionListView.setSelection(owner.responseList.size());
	}
}
