/*
 * Handler that, on any message, fits the invite detail text area to its content. It reads the
 * activity's content view line count, then sets bottom padding and the expand button's visibility
 * to match.
 */
package com.pellevel.honeycomb.activity.invite;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pellevel.honeycomb.utils.ScreenUtils;

class InviteDetailLineHandler extends Handler {

	final InviteDetailActivity activity;

	InviteDetailLineHandler(InviteDetailActivity inviteDetailActivity) {
		activity = inviteDetailActivity;
	}

	@Override
	public void handleMessage(Message message) {
		// single-line content gets bottom padding and no expand button
		if (activity.contentView.getLineCount() <= 1) {
			// ScreenUtils turns 9 dp into pixels for the screen density; a line count of 0 also
			// takes this branch.
			activity.contentView.setPadding(0, 0, 0,
					ScreenUtils.dipToPx(activity, 9F));
			activity.expandButton
					.setVisibility(View.GONE);
		} else {
			activity.contentView.setPadding(0, 0, 0, 0);
			activity.expandButton
					.setVisibility(View.VISIBLE);
		}
		super.handleMessage(message);
	}
}
