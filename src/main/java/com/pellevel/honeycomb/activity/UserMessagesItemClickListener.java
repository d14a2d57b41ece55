/*
 * Opens a message conversation with the tapped customer in the add-message list, unless the tapped
 * entry is the logged-in user.
 */
package com.pellevel.honeycomb.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.serializable.bean.Customer;

import java.util.List;

class UserMessagesItemClickListener implements AdapterView.OnItemClickListener{
    final UserMessagesLoader parent;

    UserMessagesItemClickListener(UserMessagesLoader parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        List<Customer> customers = this.parent.activity.customers;
        // Position indexes the list the adapter currently shows: the full customers list with no
        // keyword, or the search results otherwise. This matches the choice
        // UserMessagesLoader.removeItems makes when it binds the adapter.
        List<Customer> userCustomer = TextUtils.isEmpty(this.parent.activity.keyword) ?
                this.parent.activity.customers :
                this.parent.activity.selectedCustomers;
        // The AdapterView parameter shadows the field, so the loader is reached through
        // this.parent. Tapping one's own entry does nothing; any other entry starts
        // UserMessagesDetailActivity with touserid and tousername.
        if (!userCustomer.get(position).getCustomerId().equals(
                UserDataManager.getInstance().getUserId())) {
            Intent intent = new Intent(this.parent.activity, UserMessagesDetailActivity.class);
            intent.putExtra("touserid", userCustomer.get(position).getCustomerId());
            intent.putExtra("tousername", userCustomer.get(position).getName());
            this.parent.activity.startActivity(intent);
        }
    }
}
