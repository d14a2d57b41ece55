/*
 * Sends the input box's text to toUserId when validateLength accepts it, then clears the box on
 * the UI thread and reloads the conversation. ApiException code 4002 goes to CrashReporter with no
 * toast, and other API errors show send_failed. A connection timeout shows a timeout toast, and
 * other IO errors go to CrashReporter.
 */
package com.pellevel.honeycomb.activity;

import org.apache.http.conn.ConnectTimeoutException;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

/**
 * message sending task
 */
class SendMessageTask implements ResultCallback {
	final UserMessagesDetailActivity activity;
	
	SendMessageTask(final UserMessagesDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(Object result) {
		activity.showLoading(false);
		try {
			HoneycombClient client = HoneycombClient.getInstance();
			if (activity.validateLength(activity.inputEdit.getText().toString())) {
				client.createMail(activity.toUserId, activity.inputEdit.getText().toString());
				activity.runOnUiThread(new ClearInputRunnable(this));
				activity.loadMessages();
			}
		} catch (ApiException ex) {
			if (ex.getCode() == 4002) {
				CrashReporter.reportCrash(ex, activity);
				// The return still runs the finally block, so the progress dialog is closed in
				// this case too.
				return;
			}
			activity.runOnUiThread(new ShowSendFailedToast(this));
		    ex.printStackTrace();
		} catch (org.apache.http.conn.ConnectTimeoutException ex) {
			activity.runOnUiThread(new ShowTimeoutToast(this));
		    ex.printStackTrace();
		} catch (IOException ex) {
			CrashReporter.reportCrash(ex, activity);
		    ex.printStackTrace();
		} finally {
		    activity.showProgressDialog(false);
		}
	}
}
