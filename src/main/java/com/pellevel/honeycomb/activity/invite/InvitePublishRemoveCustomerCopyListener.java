/*
 * Gallery click handler that removes the selected customer at the tapped position together with
 * one of its phones, then refreshes both adapters. Nothing happens while userAdapter is null.
 */
package com.pellevel.honeycomb.activity.invite;

import com.pellevel.honeycomb.adapter.GalleryItemListener;
import com.pellevel.honeycomb.serializable.bean.Customer;

class InvitePublishRemoveCustomerCopyListener implements GalleryItemListener {
	final InvitePublishSelectPersonNewActivity owner;
	InvitePublishRemoveCustomerCopyListener(InvitePublishSelectPersonNewActivity owner) {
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
						// Stopping right after the removal keeps the for-each from advancing over
						// the changed collection, which java.util collections reject with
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
