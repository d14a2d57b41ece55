/*
 * Runs the reply step for one member by calling the activity's submitReply with the member id and
 * view given at construction. The result argument is ignored. An ApiException is reported to
 * CrashReporter and printed, not rethrown.
 */
package com.pellevel.honeycomb.activity.invite;

import android.view.View;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

class InviteDetailActionCallback implements ResultCallback {
	final InviteDetailActivity owner;
	private final String memberId;
	private final View view;
	InviteDetailActionCallback(InviteDetailActivity owner, String memberId, View view) {
		this.owner = owner;
		this.memberId = memberId;
		this.view = view;
	}
	@Override
	public void onResult(Object result) {
		try {
			owner.submitReply(memberId, view);
		} catch (ApiException e) {
			CrashReporter.reportCrash(e, owner.getApplicationContext());
			e.printStackTrace();
		}
	}
}
