/*
 * Queued server-side logout. It passes the captured user id and push token to
 * HoneycombClient.logout, with null as the second argument. API and IO failures are only logged,
 * so the user is never told about a failed request.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class LogoutRequestTask implements ResultCallback {
	final LogoutConfirmListener logoutListener;
	// Read when the task is queued: the logout clears them before the task runs.
	private final String userId = UserDataManager.getInstance().getUserId();
	private final String pushToken = UserDataManager.getInstance().getPushToken();

	LogoutRequestTask(final LogoutConfirmListener logoutListener) {
		this.logoutListener = logoutListener;
	}

	@Override
	public void onResult(Object result) {
		HoneycombClient client = HoneycombClient.getInstance();
		try {
			client.logout(userId,
					null,
					pushToken);
		} catch (ApiException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

}
