/*
 * Sends an invite or follow request and reports the outcome on the UI thread. The phone argument
 * is set for contacts without an account, and customerId and customer are set for existing
 * customers. On success the customer is marked as followed, customerId is added to the adapter's
 * unregisteredPhones, and InviteDoneRunnable hides the control. An ApiException is shown through
 * InviteErrorRunnable, an IOException is printed and reported, and the progress dialog is always
 * hidden.
 */
package com.pellevel.honeycomb.adapter;

import android.view.View;

import com.pellevel.honeycomb.activity.friend.FriendInviteFromAddressListActivity;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class InviteResultCallback implements ResultCallback {
    final CustomerListAdapter adapter;
    private final String phone;
    private final String customerId;
    private final Customer customer;
    private final View view;

    InviteResultCallback(CustomerListAdapter adapter, String phone, String customerId, Customer customer, View view) {
        this.adapter = adapter;
        this.phone = phone;
        this.customerId = customerId;
        this.customer = customer;
        this.view = view;
    }

    @Override
    public void onResult(Object result) {
        ((FriendInviteFromAddressListActivity)this.adapter.context).showLoading(false);
        HoneycombClient client = HoneycombClient.getInstance();

        try {
            // Passes phone and customerId as given, so exactly one of them is usually null,
            // depending on the branch in InviteClickListener.
            client.addFriendship(this.phone, null, this.customerId);
            if(this.customer != null) {
                // Writes 1 under "attention_status" in the customer's args, so later redraws can
                // treat the customer as followed.
                this.customer.getArgs().put("attention_status", 1);
            }

            // For a phone invite customerId is null, so null is what gets added here.
            this.adapter.unregisteredPhones.add(this.customerId);
            ((FriendInviteFromAddressListActivity)this.adapter.context).runOnUiThread(new InviteDoneRunnable(this, this.customerId, this.view));
        } catch (ApiException e) {
            ((FriendInviteFromAddressListActivity)this.adapter.context).runOnUiThread(new InviteErrorRunnable(this, e, this.customerId, this.view));
        } catch (IOException e) {
            // On a network failure no dialog is shown, and the row's control stays visible.
            e.printStackTrace();
            CrashReporter.reportCrash(e, this.adapter.context);
        } finally {
            ((FriendInviteFromAddressListActivity)this.adapter.context).showProgressDialog(false);
        }

    }
}
