/*
 * Sets the server push switch of owner.inviteId to 1 on a queue worker. Only after that call
 * returns does it post InviteDetailDisablePushTask, which mirrors the value in the UI and the
 * local invite. A failed call leaves the local state untouched.
 */
package com.pellevel.honeycomb.activity.invite;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class InviteDetailDisablePushCallback implements ResultCallback {
	final InviteDetailActivity owner;
	InviteDetailDisablePushCallback(InviteDetailActivity owner) {
		this.owner = owner;
	}
	@Override
	public void onResult(Object result) {
		owner.showLoadingView();
		HoneycombClient client = HoneycombClient.getInstance();
		try {
			client.resetPushSwitch(owner.inviteId, 1);
			owner.runOnUiThread(new InviteDetailDisablePushTask(this));
		} catch (ApiException e) {
			CrashReporter.reportCrash(e, owner.getApplicationContext());
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			owner.showProgressView();
		}
	}
}
