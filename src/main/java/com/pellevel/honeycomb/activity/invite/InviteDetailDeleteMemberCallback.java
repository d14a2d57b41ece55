/*
 * Posts a discussion entry for memberId on the current invite through createInviteDiscuss, clears
 * the input on the UI thread and reloads the responses. Responses are reloaded after a success and
 * after either failure type. The given view is restored through InviteDetailEnableViewTask in
 * every case.
 */
package com.pellevel.honeycomb.activity.invite;

import android.view.View;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class InviteDetailDeleteMemberCallback implements ResultCallback {
	final InviteDetailActivity owner;
	private final String memberId;
	private final View view;
	InviteDetailDeleteMemberCallback(InviteDetailActivity owner, String memberId, View view) {
		this.owner = owner;
		this.memberId = memberId;
		this.view = view;
	}
	@Override
	public void onResult(Object result) {
		owner.showLoadingView();
		HoneycombClient client = HoneycombClient.getInstance();
		try {
			client.createInviteDiscuss(memberId, owner.invite.getInviteId());
			owner.runOnUiThread(new InviteDetailClearInputTask(this));
			owner.loadResponses();
		} catch (ApiException e) {
			CrashReporter.reportCrash(e, owner.getApplicationContext());
			e.printStackTrace();
			owner.loadResponses();
		} catch (IOException e) {
			CrashReporter.reportCrash(e, owner.getApplicationContext());
			e.printStackTrace();
			owner.loadResponses();
		} finally {
			// This runs in finally, so the view and the progress dialog are restored even when the
			// send fails.
			owner.runOnUiThread(new InviteDetailEnableViewTask(this, view));
		}
	}
}
