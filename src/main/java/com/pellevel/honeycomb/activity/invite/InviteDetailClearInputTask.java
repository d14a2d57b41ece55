/*
 * UI-thread step posted after a discussion entry is sent. It empties the content box and hides the
 * soft keyboard.
 */
package com.pellevel.honeycomb.activity.invite;

import android.content.Context;
import android.widget.EditText;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.ScreenUtils;

class InviteDetailClearInputTask implements Runnable {
	final InviteDetailDeleteMemberCallback owner;
	InviteDetailClearInputTask(InviteDetailDeleteMemberCallback owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		EditText content = (EditText) owner.owner.findViewById(R.id.discussinginvite_content_et);
		content.setText("");
		// The activity itself is the Context the keyboard helper needs.
		ScreenUtils.hideSoftKeyboard((Context) owner.owner);
	}
}
