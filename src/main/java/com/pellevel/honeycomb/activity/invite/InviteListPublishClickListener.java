/*
 * Click listener that starts InvitePublishActivity and keeps the intent in the list activity's
 * publishIntent field. Unlike item clicks, it does not wait for a result.
 */
package com.pellevel.honeycomb.activity.invite;

import android.content.Intent;
import android.view.View;

class InviteListPublishClickListener implements android.view.View.OnClickListener {

	final InviteListActivity activity;

	InviteListPublishClickListener(InviteListActivity inviteListActivity) {
		activity = inviteListActivity;
	}

	@Override
	public void onClick(View view) {
		activity.publishIntent = new Intent(activity, InvitePublishActivity.class);
		activity.startActivity(activity.publishIntent);
	}
}
