/*
 * Calls updateInvite with value 1 for the current invite. It then opens InvitePublishActivity with
 * the customer list under "usersel" and the invite under "invite", and finishes the detail screen.
 * Either failure type prints the trace and shows the error toast without CrashReporter, and the
 * detail screen stays open.
 */
package com.pellevel.honeycomb.activity.invite;

import android.content.Intent;
import android.widget.Toast;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;
import java.io.Serializable;

class InviteDetailPublishCallback implements ResultCallback {
	final InviteDetailActivity owner;
	InviteDetailPublishCallback(InviteDetailActivity owner) {
		this.owner = owner;
	}
	@Override
	public void onResult(Object result) {
		HoneycombClient client = HoneycombClient.getInstance();
		owner.showLoadingView();
		try {
			client.updateInvite(owner.invite.getInviteId(), 1);
			Intent intent = new Intent(owner, InvitePublishActivity.class);
			// The cast requires discussionList to implement Serializable at runtime. A
			// ClassCastException is not caught here and escapes after showProgressView runs.
			intent.putExtra("usersel", (Serializable) owner.discussionList);
			intent.putExtra("invite", owner.invite);
			owner.startActivity(intent);
			owner.finish();
		} catch (ApiException e) {
			e.printStackTrace();
			showFailure();
		} catch (IOException e) {
			e.printStackTrace();
			showFailure();
		} finally {
			owner.showProgressView();
		}
	}

	// onResult runs on a queue worker, so the toast is posted to the UI thread.
	private void showFailure() {
		owner.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(owner, R.string.notification_invite_error, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
