/*
 * Loads the customer list of the current invite on a queue worker and stores it in
 * owner.discussionList. It then posts InviteDetailBindListTask to rebuild the adapter on the UI
 * thread. On failure the old list and adapter stay as they were.
 */
package com.pellevel.honeycomb.activity.invite;

import android.widget.ListView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class InviteDetailLoadInvitesCallback implements ResultCallback {
	final InviteDetailActivity owner;
	InviteDetailLoadInvitesCallback(InviteDetailActivity owner) {
		this.owner = owner;
	}
	@Override
	public void onResult(Object result) {
		owner.showLoadingView();
		owner.discussionListView = (ListView) owner.findViewById(R.id.discuss_customer);
		HoneycombClient client = HoneycombClient.getInstance();
		try {
			// The load counter advances by 1 only while no customers are held: a null or empty
			// list advances it, a list of 3 does not. This happens before the request, so a failed
			// request does not undo it.
			if (owner.discussionList == null || owner.discussionList.size() == 0) {
				owner.advanceLoadCounter(1);
			}
			owner.discussionList = client.getInviteCustomers(owner.invite.getInviteId());
			owner.runOnUiThread(new InviteDetailBindListTask(this));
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
