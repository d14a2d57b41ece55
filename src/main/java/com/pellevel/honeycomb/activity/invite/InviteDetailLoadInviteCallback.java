package com.pellevel.honeycomb.activity.invite;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.bean.Invite;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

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
			// Takes the first result only. An empty list makes get(0) throw
			// IndexOutOfBoundsException, which is not caught here.
			owner.invite = (Invite) client.getInviteOfBlogUser(inviteId).get(0);
			owner.loadDiscussions();
		} catch (ApiException e) {
			CrashReporter.reportCrash(e, owner.getApplicationContext());
			e.printStackTrace();
		} catch (IOException e) {
			CrashReporter.reportCrash(e, owner.getApplicationContext());
			e.printStackTrace();
		} finally {
			owner.showProgressView();
		}
		// Posted after the try block, so it also runs after a caught failure, when invite keeps
		// its previous value.
		owner.runOnUiThread(new InviteDetailRefreshTask(this));
	}
}
