/*
 * Uploads a GCM registration id for the logged-in user. It saves the token in UserDataManager
 * first, then sends it with insertPushToken, so the local copy is kept even if the upload fails.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class PushRegisterCallback implements ResultCallback {

	final LoginSuccessRunnable parent;

	private final String pushId;

	PushRegisterCallback(LoginSuccessRunnable parent, String pushId) {
		this.parent = parent;
		this.pushId = pushId;
	}

	@Override
	public void onResult(Object result) {
		HoneycombClient client = HoneycombClient.getInstance();
		try {
			UserDataManager.getInstance().setPushToken(pushId);
			client.insertPushToken(pushId);
		} catch (ApiException e) {
			e.printStackTrace();

			// Both failure paths print the error and report it with the login activity's
			// application context.
			CrashReporter.reportCrash(e, parent.task.owner.getApplicationContext());

		} catch (IOException e) {

			CrashReporter.reportCrash(e, parent.task.owner
					.getApplicationContext());
			e.printStackTrace();
		}

	}

}
