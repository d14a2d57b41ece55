/*
 * Item click handler for the customer list. It reads the Customer at the tapped position and opens
 * UserInfoActivity with that id under the "userid" extra. The intent is kept in the activity's
 * shared intent field before the activity is started.
 */
package com.pellevel.honeycomb.activity.invite;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.activity.UserInfoActivity;
import com.pellevel.honeycomb.serializable.bean.Customer;

class InviteDetailMemberClickListener implements AdapterView.OnItemClickListener {
	final InviteDetailBindListTask owner;
	InviteDetailMemberClickListener(InviteDetailBindListTask owner) {
		this.owner = owner;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The position indexes discussionList directly, matching the adapter that
		// InviteDetailBindListTask built over the same list.
		String customerId = ((Customer) owner.owner.owner.discussionList.get(position)).getCustomerId();
		// Open the profile unless it is the current user or the placeholder id "0"
		if (customerId.compareTo(UserDataManager.getInstance().getUserId()) != 0
				&& !customerId.equals("0")) {
			owner.owner.owner.intent = new Intent();
			owner.owner.owner.intent.setClass(owner.owner.owner, UserInfoActivity.class);
			owner.owner.owner.intent.putExtra("userid", ((Customer) owner.owner.owner.discussionList
					.get(position)).getCustomerId());
			owner.owner.owner.startActivity(owner.owner.owner.intent);
		}
	}
}
