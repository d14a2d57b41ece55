/*
 * Filters the given contacts by name when called back, stores the matches on the activity, then
 * posts AddressEmptyViewUpdater to the UI thread.
 */
package com.pellevel.honeycomb.activity.friend;

import com.pellevel.honeycomb.utils.ResultCallback;

import java.util.List;

class AddressSearchTask implements ResultCallback
{
	final FriendInviteFromAddressListActivity activity;

	AddressSearchTask(FriendInviteFromAddressListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResult(Object result)
	{
		// Expects the array that searchContacts builds: keyword at index 0, contact list at index
		// 1.
		String name = (String) ((Object[]) result)[0];
		List contactList = (List) ((Object[]) result)[1];
		this.activity.filteredContacts = this.activity.filterByName(name, contactList);
		this.activity.runOnUiThread(new AddressEmptyViewUpdater(this));
	}
}
