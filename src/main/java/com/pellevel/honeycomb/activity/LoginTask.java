/*
 * Background login step. It calls the client's login with a null first argument, the stored
 * username and password, and AppConfig.selectedGender, then posts LoginSuccessRunnable2 with the
 * returned customer to the UI thread. ApiException and IOException are both reported to
 * CrashReporter with the application context, and nothing is shown to the user.
 * showProgressDialog(false) runs in finally in every case.
 */
package com.pellevel.honeycomb.activity;

import java.io.IOException;

import com.pellevel.honeycomb.AppConfig;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.utils.ResultCallback;

class LoginTask implements ResultCallback {
	
	final SetNewPasswordActivity activity;
	private final String username;
	private final String password;

	LoginTask(final SetNewPasswordActivity activity, final String username, final String password) {
		this.activity = activity;
		this.username = username;
		this.password = password;
	}
	
	@Override
	public void onResult(final Object parameter) {
		final HoneycombClient client = HoneycombClient.getInstance();
		
		// Runs before the request, so it happens even when login fails.
		activity.showLoading(false);
		
		try {
			final Customer loginCustomer = client.login(null, username, password, AppConfig.selectedGender);
			
			// Posted only when login returns without throwing; the success runnable does the data
			// saving and navigation.
			activity.runOnUiThread(new LoginSuccessRunnable2(this, loginCustomer));
		} catch (final ApiException e) {
			CrashReporter.reportCrash(e, activity.getApplicationContext());
		} catch (final IOException e) {
			CrashReporter.reportCrash(e, activity.getApplicationContext());
		} finally {
			activity.showProgressDialog(false);
		}
	}

}
