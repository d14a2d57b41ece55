/*
 * Opens ImageDetailActivity when the avatar is tapped, passing the first customer's picture URL
 * and the defaulthead drawable id as the "loading" extra.
 */
package com.pellevel.honeycomb.activity;

import android.content.Intent;
import android.view.View;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.serializable.bean.Customer;

class AvatarClickListener implements View.OnClickListener {
    final UserInfoDisplayRunnable holder;

    AvatarClickListener(UserInfoDisplayRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Expects activity.customers to hold at least one Customer; with an empty list get(0)
        // throws before any activity starts.
        intent.putExtra("url", ((Customer) holder.activity.customers.get(0)).getPictureUrl());
        intent.putExtra("loading", R.drawable.defaulthead);
        intent.setClass(holder.activity, ImageDetailActivity.class);
        holder.activity.startActivity(intent);
    }
}
