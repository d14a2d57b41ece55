/*
 * Background step of the password reset. It calls resetPasswordByCaptcha with the activity's phone
 * number, new password and confirm password, then posts SetNewPasswordPostRunnable, which leads to
 * the success dialog. An ApiException posts PasswordErrorRunnable to show its message. An
 * IOException is only reported to CrashReporter with the activity. showProgressView runs in
 * finally every time.
 */
package com.pellevel.honeycomb.activity;

import java.io.IOException;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

class SetNewPasswordCallback implements ResultCallback {
	
	final SetNewPasswordActivity activity;
	
	SetNewPasswordCallback (
			SetNewPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		final HoneycombClient client = HoneycombClient.getInstance();

		try {
			activity.showLoadingView();
			client.resetPasswordByCaptcha(activity.phoneNumber, activity.newPassword, activity.confirmPassword);
			// Reached only when the reset returns without throwing.
			activity.runOnUiThread(new SetNewPasswordPostRunnable(this));
		} catch (ApiException e) {
			activity.runOnUiThread(new PasswordErrorRunnable(this, e));
			e.printStackTrace();
		} catch (IOException e) {
			CrashReporter.reportCrash(e, activity);
			e.printStackTrace();
		} finally {
			activity.showProgressView();
		}
	}

}
