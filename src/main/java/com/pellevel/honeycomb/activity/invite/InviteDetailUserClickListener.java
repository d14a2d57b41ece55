/*
 * Click listener that opens UserInfoActivity for the invite's customer. It builds an explicit
 * intent, stores it in the activity's intent field and passes the customer id under the "userid"
 * extra.
 */
package com.pellevel.honeycomb.activity.invite;

import android.content.Intent;
import android.view.View;

import com.pellevel.honeycomb.activity.UserInfoActivity;

class InviteDetailUserClickListener implements android.view.View.OnClickListener {
	final InviteDetailActivity activity;

	InviteDetailUserClickListener(InviteDetailActivity inviteDetailActivity) {
		activity = inviteDetailActivity;
	}

	@Override
	public void onClick(View view) {
		activity.intent = new Intent();
		activity.intent.setClass(activity, UserInfoActivity.class);
		activity.intent.putExtra("userid", activity.invite.getCustomerId());
		activity.startActivity(activity.intent);
	}
}
