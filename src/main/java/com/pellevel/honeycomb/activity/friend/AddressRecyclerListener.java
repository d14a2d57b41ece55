/*
 * When the list recycles a row view whose id is the contact-details view, calls the address list's
 * onDetachedFromWindow.
 */
package com.pellevel.honeycomb.activity.friend;

import android.view.View;
import android.widget.AbsListView;

import com.pellevel.honeycomb.R;

class AddressRecyclerListener implements AbsListView.RecyclerListener {
    final FriendInviteFromAddressListActivity activity;

    AddressRecyclerListener(FriendInviteFromAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMovedToScrapHeap(View view) {
        // -1 is View.NO_ID, so views without an id are skipped before the id comparison.
        if (view.getId() != -1) {
            if (view.getId() == R.id.invite_friend_contact_details_contact) {
                activity.addressList.onDetachedFromWindow();
            }
        }
    }
}
