/*
 * Opens UserInfoActivity for the tapped search result, passing its customer id and
 * isfromfriend=true.
 */
package com.pellevel.honeycomb.activity.friend;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellevel.honeycomb.activity.UserInfoActivity;
import com.pellevel.honeycomb.serializable.bean.Customer;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final ContactsLoadCallback loader;

    ContactItemClickListener(ContactsLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView arg0, View arg1, int position,
            long arg3) {
        final Intent intent = new Intent();
        intent.setClass(loader.activity, UserInfoActivity.class);
        // The position indexes matchedContacts directly, with no shift, so position 0 opens the
        // first matched contact. InviteItemClickListener, by contrast, subtracts one.
        intent.putExtra("userid", ((Customer) loader.activity.matchedContacts.get(
                position)).getCustomerId());
        intent.putExtra("isfromfriend", true);
        loader.activity.startActivity(intent);
    }
}
