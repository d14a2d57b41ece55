/*
 * Runs when a phone number is picked in the invite dialog: the row's view is hidden and the
 * customer joins selectedUsers. The picked index is not used, so every choice invites the same
 * customer.
 */
package com.pellevel.honeycomb.activity.invite;

import android.content.DialogInterface;
import android.view.View;

import com.pellevel.honeycomb.serializable.bean.Customer;

class InviteDialogClickListener implements DialogInterface.OnClickListener
{
    final InviteShowDialogRunnable owner;
    private final View itemView;
    private final Customer customer;

    InviteDialogClickListener(InviteShowDialogRunnable owner, View itemView, Customer customer)
    {
        this.owner = owner;
        this.itemView = itemView;
        this.customer = customer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        itemView.setVisibility(View.GONE);
        owner.owner.activity.selectedUsers.add(customer);
    }
}
