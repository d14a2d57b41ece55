/*
 * Gallery click handler that drops the selected customer at the tapped position and the first
 * matching selected phone, then refreshes both adapters. Nothing happens while userAdapter is
 * null.
 */
package com.pellevel.honeycomb.activity.invite;

import com.pellevel.honeycomb.adapter.GalleryItemListener;
import com.pellevel.honeycomb.serializable.bean.Customer;

class InvitePublishRemoveCustomerListener implements GalleryItemListener {
	final InvitePublishSelectPersonNewActivity owner;
	InvitePublishRemoveCustomerListener(InvitePublishSelectPersonNewActivity owner) {
		this.owner = owner;
	}
	@Override
	public void onItemSelected(int position) {
		if (owner.userAdapter != null) {
			Customer tmp = (Customer) owner.selectedUsers.get(position);
			if (owner.selectedUsers != null) {
				owner.selectedUsers.remove(tmp);
			}
			// Also drop the first selected phone that belongs to the removed customer
			if (owner.selectedPhones != null) {
				for (String tmpPhone : owner.selectedPhones) {
					if (tmp.returnCurrentPhones().indexOf(tmpPhone) != -1) {
						owner.selectedPhones.remove(tmpPhone);
						// The loop ends right after the removal, so the for-each never advances
						// over the changed collection, which java.util collections reject with
						// ConcurrentModificationException.
						break;
					}
				}
			}
			owner.personAdapter.notifyDataSetChanged();
			owner.userAdapter.notifyDataSetChanged();
		}
	}
}
