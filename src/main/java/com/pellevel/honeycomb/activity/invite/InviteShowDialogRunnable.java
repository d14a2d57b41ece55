/*
 * Shows a dialog titled with the customer's name, whose items are the customer's current phone
 * numbers; picking any item goes to InviteDialogClickListener with the same row view and customer.
 */
package com.pellevel.honeycomb.activity.invite;

import android.app.AlertDialog;
import android.view.View;

import com.pellevel.honeycomb.serializable.bean.Customer;

class InviteShowDialogRunnable implements Runnable
{
    final InviteAddressClickListener owner;
    private final Customer customer;
    private final View itemView;

    InviteShowDialogRunnable(InviteAddressClickListener owner, Customer customer, View itemView)
    {
        this.owner = owner;

        this.customer = customer;
        this.itemView = itemView;
    }

    @Override
    public void run()
    {
        // The phone list is copied into a String array because setItems takes its items as an
        // array.
        new AlertDialog.Builder(owner.activity).setTitle("邀请并关注" + customer.getName() + "?")
                .setItems((String[]) customer.returnCurrentPhones().toArray(new String[0]),
                        new InviteDialogClickListener(this, itemView, customer)).show();
    }
}
