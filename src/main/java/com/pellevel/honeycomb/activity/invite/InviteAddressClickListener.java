/*
 * Click handler for a contact row that asks which phone to use, through a dialog built on the UI
 * thread, before the customer is invited.
 */
package com.pellevel.honeycomb.activity.invite;

import android.view.View;

import com.pellevel.honeycomb.serializable.bean.Customer;

class InviteAddressClickListener implements View.OnClickListener
{
    final InvitePublishSelectPersonAddressActivity activity;
    private final Customer customer;
    private final View itemView;

    InviteAddressClickListener(InvitePublishSelectPersonAddressActivity activity, Customer customer, View itemView)
    {
        this.activity = activity;

        this.customer = customer;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        // Contacts with no current phone numbers do nothing on click, because the dialog lists
        // those phones as its items.
        if (customer.returnCurrentPhones().size() > 0)
        {
            activity.runOnUiThread(new InviteShowDialogRunnable(this, customer, itemView));
        }
    }
}
