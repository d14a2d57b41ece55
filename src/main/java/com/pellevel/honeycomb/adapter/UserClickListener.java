package com.pellevel.honeycomb.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.activity.UserInfoActivity;

/**
 * Opens UserInfoActivity for the user id in the clicked view's tag. Empty ids and the current
 * user's own getUserId id are ignored.
 */
class UserClickListener implements View.OnClickListener {

    final CustomerListAdapter activity;

    UserClickListener(final CustomerListAdapter mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // The tag must be a String, or the cast throws.
        final String id = (String) v.getTag();

        if (!TextUtils.isEmpty(id)
                && !id.equals(UserDataManager.getInstance()
                                              .getUserId())) {
            Intent intent = new Intent();
            intent.setClass(activity.context, UserInfoActivity.class);
            intent.putExtra("userid", id);
            activity.context.startActivity(intent);
        }

    }

}
