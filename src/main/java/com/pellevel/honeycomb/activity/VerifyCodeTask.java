/*
 * Background step that calls requestResetPasswordCaptcha with the phone and code. It records the
 * outcome as a boolean result extra on the activity's launchIntent: true when the call returns,
 * false on ApiException or IOException. The task only puts the extra and never delivers the
 * intent. showProgressView runs in finally.
 */
package com.pellevel.honeycomb.activity;

import java.io.IOException;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.utils.ResultCallback;

class VerifyCodeTask implements ResultCallback {

	final SetNewPasswordActivity activity;
	private final String phone;
	private final String code;

	VerifyCodeTask(final SetNewPasswordActivity activity, final String phone, final String code) {
		this.activity = activity;
		this.phone = phone;
		this.code = code;
	}

	@Override
	public void onResult(final Object result) {
		activity.showLoadingView();

		final HoneycombClient client = HoneycombClient.getInstance();

		try {
			client.requestResetPasswordCaptcha(phone, code);
			// Reached only when the request returns without throwing, so a true result always
			// means the call completed.
			activity.launchIntent.putExtra("result", true);
		} catch (final ApiException e) {
			activity.launchIntent.putExtra("result", false);
			e.printStackTrace();
		} catch (final IOException e) {
			activity.launchIntent.putExtra("result", false);
			e.printStackTrace();
		} finally {
			activity.showProgressView();
		}
	}
	
}
