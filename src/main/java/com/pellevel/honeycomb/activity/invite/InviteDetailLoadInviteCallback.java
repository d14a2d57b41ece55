/*
 * Fetches the invite for the stored inviteId on a queue worker and keeps the first entry in
 * owner.invite. It then loads that invite's discussions on the same thread. Afterwards
 * InviteDetailRefreshTask is posted, so bindInviteDetails redraws from whatever invite is now
 * held.
 */
package com.pellevel.honeycomb.activity.invite;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.bean.Invite;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;
import java.util.List;

class InviteDetailLoadInviteCallback implements ResultCallback {
	final InviteDetailActivity owner;
	private final long inviteId;
	InviteDetailLoadInviteCallback(InviteDetailActivity owner, long inviteId) {
		this.owner = owner;
		this.inviteId = inviteId;
	}
	@Override
	public void onResult(Object result) {
		owner.showLoadingView();
		HoneycombClient client = HoneycombClient.getInstance();
		try {
			// Takes the first result only. An empty list keeps invite, as a failure does.
			List invites = client.getInviteOfBlogUser(inviteId);
			if (!invites.isEmpty()) {
				owner.invite = (Invite) invites.get(0);
				// Discussions are loaded here only after a fresh invite has been stored.
				owner.loadDiscussions();
			}
		} catch (ApiException e) {
			CrashReporter.reportCrash(e, owner.getApplicationContext());
			e.printStackTrace();
		} catch (IOException e) {
			CrashReporter.reportCrash(e, owner.getApplicationContext());
			e.printStackTrace();
		} finally {
			owner.showProgressView();
		}
		// This is outside the try, so it also runs after a failure or an empty list. It does not
		// run if an unchecked exception escapes.
		owner.runOnUiThread(new InviteDetailRefreshTask(this));
	}
}
