/*
 * Callback that performs the login request. It calls HoneycombClient.login with the stored
 * account, password and AppConfig.selectedGender, stores the customer on LoginActivity, and posts
 * LoginSuccessRunnable to the UI thread. API and IO failures go to CrashReporter and no success
 * step runs.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.AppConfig;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class LoginTaskCallback implements ResultCallback {

	final LoginActivity owner;

	private final String password;
	private final String account;


	LoginTaskCallback(LoginActivity owner, String account,
			String password) {
		this.owner = owner;
		this.account = account;
		this.password = password;
	}

	@Override
	public void onResult(Object result) {
		HoneycombClient client = HoneycombClient.getInstance();
		// The loading view is hidden before the request is sent.
		owner.showLoading(false);
		
		try {
			owner.customer = client.login(null, account, password, AppConfig.selectedGender);
			owner.runOnUiThread(new LoginSuccessRunnable(this));

		} catch (ApiException e) {
			CrashReporter.reportCrash(e, owner.getApplicationContext());
		} catch (IOException e) {
			CrashReporter.reportCrash(e, owner.getApplicationContext());
		} finally{
			// Runs on both success and failure, so the progress dialog is always dismissed.
			owner.showProgressDialog(false);
		}
	}
	
}
