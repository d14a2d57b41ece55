/*
 * Opens the profile of a tapped entry in the follow list by passing its customer id, and a tap on
 * the signed-in user's own entry does nothing. Unlike the fans list, it has no shop branch, so
 * every entry is treated as a user.
 */
package com.pellevel.honeycomb.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.activity.UserInfoActivity;

class FollowItemClickListener implements AdapterView.OnItemClickListener {
    final FollowListLoader loader;

    FollowItemClickListener(FollowListLoader followListLoader) {
        loader = followListLoader;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // i indexes activity.customers, the list the adapter was built on.
        if (!loader.activity.customers.get(i).getCustomerId()
                .equals(UserDataManager.getInstance().getUserId())) {
            Intent intent = new Intent(loader.activity, UserInfoActivity.class);
            intent.putExtra("userid", loader.activity.customers.get(i).getCustomerId());
            loader.activity.startActivity(intent);
        }
    }
}
