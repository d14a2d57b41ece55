/*
 * Saves the push registration value into UserDataManager, then sends it to the server with
 * insertPushToken. The save comes first, so the value stays stored even when the server call
 * throws. Failures are printed and reported to CrashReporter, using the activity reached through
 * LoginSuccessRunnable2 and LoginTask.
 */
package com.pellevel.honeycomb.activity;

import java.io.IOException;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

class PushRegisterTask implements ResultCallback {

	final LoginSuccessRunnable2 parent;
	private final String registrationId;

	PushRegisterTask(final LoginSuccessRunnable2 parent, final String registrationId) {
		this.parent = parent;
		this.registrationId = registrationId;
	}
	
	@Override
	public void onResult(final Object parameter) {
		final HoneycombClient client = HoneycombClient.getInstance();
		
		try {
			UserDataManager.getInstance().setPushToken(registrationId);
			client.insertPushToken(registrationId);
		} catch (final ApiException e) {
			e.printStackTrace();
			CrashReporter.reportCrash(e, parent.parent.activity.getApplicationContext());
		} catch (final IOException e) {
			CrashReporter.reportCrash(e, parent.parent.activity.getApplicationContext());
			e.printStackTrace();
		}
	}

}
