/*
 * Item click listener that opens InviteDetailActivity for the tapped invite, passing the invite
 * object and its id, and waits for a result with request code 10.
 */
package com.pellevel.honeycomb.activity.invite;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellevel.honeycomb.serializable.bean.Invite;

import java.io.Serializable;

class InviteListItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	final InviteListDataLoader loader;

	InviteListItemClickListener(InviteListDataLoader dataLoader) {
		loader = dataLoader;
	}

	@Override
	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		// Both extras read the element at i - 1, so list position 1 opens invites index 0. The
		// element is passed whole as a Serializable.
		loader.activity.publishIntent = new Intent(loader.activity,
				InviteDetailActivity.class);
		// positions are offset by one for the list header
		loader.activity.publishIntent.putExtra("invite",
				(Serializable) loader.activity.invites
						.get(i - 1));
		loader.activity.publishIntent
				.putExtra(
						"inviteid",
						((Invite) loader.activity.invites
								.get(i - 1))
								.getInviteId());
		loader.activity.startActivityForResult(loader.activity.publishIntent, 10);
	}
}
