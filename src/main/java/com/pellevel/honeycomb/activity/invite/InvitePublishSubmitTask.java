/*
 * Callback that sends a new invite to the server and reports the outcome on the UI thread. It
 * gathers customer ids, start time, shop id, typed content and phones from the activity. It then
 * posts a success, error or timeout runnable, and in every case posts a runnable that re-enables
 * the submit view.
 */
package com.pellevel.honeycomb.activity.invite;

import android.view.View;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

import org.apache.http.conn.ConnectTimeoutException;

class InvitePublishSubmitTask implements ResultCallback {

	final InvitePublishActivity activity;
	private final View view;

	InvitePublishSubmitTask(InvitePublishActivity invitepublishactivity,
			View submitView) {
		activity = invitepublishactivity;
		view = submitView;
	}

	@Override
	public void onResult(Object o) {
		HoneycombClient client = HoneycombClient.getInstance();
		try {
			client.createInvite(activity.getCustomerIds(), activity.startTime,
					Long.valueOf(activity.selectedShop.getShopId()),
					activity.contentEdit.getText().toString(), activity.getPhones());
			activity.runOnUiThread(new InvitePublishSuccessRunnable(this));
		} catch (ApiException apiexception) {
			activity.runOnUiThread(new InvitePublishErrorRunnable(this));
			apiexception.printStackTrace();
		} catch (ConnectTimeoutException connecttimeoutexception) {
			activity.runOnUiThread(new InvitePublishTimeoutRunnable(this));
			connecttimeoutexception.printStackTrace();
		} catch (IOException ioexception) {
			CrashReporter.reportCrash(ioexception, activity);
			ioexception.printStackTrace();
		} finally {
			activity.runOnUiThread(new InvitePublishEnableViewRunnable(this, view));
		}
	}
}
