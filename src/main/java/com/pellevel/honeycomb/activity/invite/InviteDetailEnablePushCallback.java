/*
 * Sets the server push switch of the activity's inviteId to 2. Only if that call succeeds does it
 * post InviteDetailEnablePushTask to update the button and the local invite. It is queued by
 * InviteDetailConfirmClickListener, so the activity is reached through owner.owner.
 */
package com.pellevel.honeycomb.activity.invite;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class InviteDetailEnablePushCallback implements ResultCallback {
	final InviteDetailConfirmClickListener owner;
	InviteDetailEnablePushCallback(InviteDetailConfirmClickListener owner) {
		this.owner = owner;
	}
	@Override
	public void onResult(Object result) {
		owner.owner.showLoadingView();
		HoneycombClient client = HoneycombClient.getInstance();
		try {
			client.resetPushSwitch(owner.owner.inviteId, 2);
			owner.owner.runOnUiThread(new InviteDetailEnablePushTask(this));
		} catch (ApiException e) {
			CrashReporter.reportCrash(e, owner.owner.getApplicationContext());
			e.printStackTrace();
		} catch (IOException e) {
			// An IOException is printed but not reported to CrashReporter.
			e.printStackTrace();
		} finally {
			owner.owner.showProgressView();
		}
	}
}
