/*
 * List click handler for the person picker. Row 0 starts InvitePublishSelectPersonAddressActivity
 * for a result, passing the chosen phones and users. Any other row adds or removes one cached
 * customer in selectedUsers, and both adapters are then refreshed so they show the same selection.
 */
package com.pellevel.honeycomb.activity.invite;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellevel.honeycomb.serializable.bean.Customer;

import java.io.Serializable;

class InvitePublishPersonClickListener implements AdapterView.OnItemClickListener {
	final InviteNewPagingLoader owner;
	InvitePublishPersonClickListener(InviteNewPagingLoader owner) {
		this.owner = owner;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Row 0 opens the address book picker, the other rows toggle a customer
		if (position != 0) {
			// Rows are offset by one from cachedList because row 0 is the picker entry, so tapping
			// row 3 toggles cachedList item 2.
			if (owner.activity.selectedUsers.contains(owner.activity.cachedList.get(position - 1))) {
				owner.activity.selectedUsers.remove(owner.activity.cachedList.get(position - 1));
			} else {
				owner.activity.selectedUsers.add((Customer) owner.activity.cachedList.get(position - 1));
			}
			owner.activity.personAdapter.notifyDataSetChanged();
			owner.activity.userAdapter.notifyDataSetChanged();
		} else {
			Intent intent = new Intent();
			intent.setClass(owner.activity, InvitePublishSelectPersonAddressActivity.class);
			intent.putExtra("phones", (Serializable) owner.activity.selectedPhones);
			intent.putExtra("users", (Serializable) owner.activity.selectedUsers);
			owner.activity.startActivityForResult(intent, InvitePublishSelectPersonNewActivity.selectRequestCode);
		}
	}
}
