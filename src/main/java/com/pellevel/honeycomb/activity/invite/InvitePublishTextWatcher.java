package com.pellevel.honeycomb.activity.invite;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the time and content fields of the publish screen. Any edit marks the invite as
 * changed, so back asks before discarding it.
 */
class InvitePublishTextWatcher implements TextWatcher {

	final InvitePublishActivity activity;

	InvitePublishTextWatcher(InvitePublishActivity invitepublishactivity) {
		activity = invitepublishactivity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable editable) {
		activity.changed = 1;
	}
}
