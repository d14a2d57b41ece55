/*
 * Runs when the invite or follow control of a contact row is tapped. If the adapter has an
 * actionListener, the row is handed to it. Otherwise the row goes to followCustomer, by phone
 * number when the contact has no customer account and by customer id when it has one.
 */
package com.pellevel.honeycomb.adapter;

import android.view.View;

import com.pellevel.honeycomb.serializable.bean.MobileUser;
import com.pellevel.honeycomb.serializable.bean.MobileUserPlus;

class InviteClickListener implements View.OnClickListener {
    final CustomerListAdapter adapter;
    private final int position;
    private final MobileUserPlus plus;
    private final View view;

    InviteClickListener(CustomerListAdapter adapter, int position, MobileUserPlus plus, View view) {
        this.adapter = adapter;
        this.position = position;
        this.plus = plus;
        this.view = view;
    }

    @Override
    public void onClick(View clickedView) {
        // The group is the MobileUser for this row's position, so the position must still be valid
        // when the click arrives.
        MobileUser group = (MobileUser)this.adapter.getGroup(this.position);
        // A set actionListener takes priority, and followCustomer is not called in that case.
        if(this.adapter.actionListener != null) {
            this.adapter.actionListener.onUserBlogAction(group, this.plus, this.view);
        } else if(this.plus.getCustomer() == null) {
            // not registered yet: invite by phone number
            this.adapter.followCustomer(this.plus.getPhone(), null, group, clickedView, null);
        } else {
            // Passes the customer object so a successful follow can mark it; the list is redrawn
            // right after the request is started.
            this.adapter.followCustomer(null, this.plus.getCustomer().getCustomerId(), group, clickedView, this.plus.getCustomer());
            this.adapter.notifyDataSetChanged();
        }

    }
}
