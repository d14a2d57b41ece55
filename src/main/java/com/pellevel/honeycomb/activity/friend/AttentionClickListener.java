/*
 * Click handler for a contact's attention button. It sends an invite to that customer, hides the
 * clicked button, and sets attention_status to 1 in the customer's args so the change stays on the
 * bean.
 */
package com.pellevel.honeycomb.activity.friend;

import android.view.View;

import com.pellevel.honeycomb.serializable.StringMap;
import com.pellevel.honeycomb.serializable.bean.Customer;

class AttentionClickListener implements android.view.View.OnClickListener {
    final FriendInviteActivity activity;
    private final Customer customer;
    AttentionClickListener(FriendInviteActivity actiiviy, Customer customer) {
        activity = actiiviy;
        this.customer = customer;
    }
    @Override
    public void onClick(View arg0) {
        activity.sendInvite(null, customer.getCustomerId());
        arg0.setVisibility(View.GONE);
        final StringMap args = customer.getArgs();
        args.put("attention_status", 1);
        customer.setArgs(args);
    }
}
