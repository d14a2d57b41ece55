/*
 * Opens UserInfoActivity for a tapped invite contact, passing its customer id and
 * isfromfriend=true.
 */
package com.pellevel.honeycomb.activity.friend;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellevel.honeycomb.activity.UserInfoActivity;
import com.pellevel.honeycomb.serializable.bean.Customer;

class InviteItemClickListener implements AdapterView.OnItemClickListener {
    final FriendInviteActivity activity;
    InviteItemClickListener(FriendInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView arg0, View arg1, int position, long arg3) {
        // List positions run one ahead of contacts indexes, so position 3 opens contacts index 2.
        // Position 0, any position past contacts.size(), and a null list all do nothing.
        if (activity.contacts != null && position >= 1 && position <= activity.contacts.size()) {
            final Intent intent = new Intent();
            intent.setClass(activity, UserInfoActivity.class);
            intent.putExtra("userid", ((Customer) activity.contacts.get(position- 1)).getCustomerId());
            intent.putExtra("isfromfriend", true);
            activity.startActivity(intent);
        }
    }
}
