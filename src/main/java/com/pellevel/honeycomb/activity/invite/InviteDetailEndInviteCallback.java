/*
 * Calls updateInvite with value 1 for the current invite. Only when the call returns does it post
 * InviteDetailEndInviteViewTask to show the ended state. Both failure types are reported and leave
 * the screen unchanged, and showProgressView runs in every case.
 */
package com.pellevel.honeycomb.activity.invite;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class InviteDetailEndInviteCallback implements ResultCallback {
	final InviteDetailActivity owner;
	InviteDetailEndInviteCallback(InviteDetailActivity owner) {
		this.owner = owner;
	}
	@Override
	public void onResult(Object result) {
		HoneycombClient client = HoneycombClient.getInstance();
		owner.showLoadingView();
		try {
			// InviteDetailPublishCallback makes this same call, then opens the publish screen
			// instead.
			client.updateInvite(owner.invite.getInviteId(), 1);
			owner.runOnUiThread(new InviteDetailEndInviteViewTask(this));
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
