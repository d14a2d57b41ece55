/*
 * Sends the chosen status and the activity's replyContent for the current invite through
 * processInvite. It then posts InviteDetailStatusTextTask with the same status, so the text
 * changes only after the call returns. Both failure types are reported and leave the screen as it
 * was.
 */
package com.pellevel.honeycomb.activity.invite;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class InviteDetailStatusCallback implements ResultCallback {
	final InviteDetailActivity owner;
	private final int status;
	InviteDetailStatusCallback(InviteDetailActivity owner, int status) {
		this.owner = owner;
		// Any int is sent to the server, but the follow-up text task reacts only to 1 and 2.
		this.status = status;
	}
	@Override
	public void onResult(Object result) {
		owner.showLoadingView();
		HoneycombClient client = HoneycombClient.getInstance();

		try {
			client.processInvite(owner.invite.getInviteId(), status, owner.replyContent);
			owner.runOnUiThread(new InviteDetailStatusTextTask(this, status));
		} catch (ApiException e) {
			CrashReporter.reportCrash(e, owner.getApplicationContext());
			e.printStackTrace();
		} catch (IOException e) {
			CrashReporter.reportCrash(e, owner.getApplicationContext());
			e.printStackTrace();
		} finally {
			owner.showProgressView();
		}
	}
}
