package com.pellevel.honeycomb.activity.invite;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;

class InviteDetailBindListTask implements Runnable {
	final InviteDetailLoadInvitesCallback owner;
	InviteDetailBindListTask(InviteDetailLoadInvitesCallback owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		// A new adapter is built on every load. Keys and ids pair by position, so the empty key
		// goes with R.id.invite_response_add.
		owner.owner.customerAdapter = new BindingAdapter(owner.owner, owner.owner.discussionList, R.layout.invite_detail_customer_item,
				new String[] { "Name", "Args", "PictureUrl", "" }, new int[] { R.id.invite_response_customername, R.id.invite_response_status,
						R.id.image, R.id.invite_response_add });
		owner.owner.customerAdapter.setViewBinder(owner.owner);
		owner.owner.customerAdapter.setValueBinder(owner.owner);
		owner.owner.discussionListView.setAdapter(owner.owner.customerAdapter);
		// A new click listener is attached with every bind.
		owner.owner.discussionListView.setOnItemClickListener(new InviteDetailMemberClickListener(
				this));
	}
}
