/*
 * Background unbind of the Sina Weibo account through SinaService. On success it posts
 * UnbindSuccessRunnable; API and IO errors go to CrashReporter with the activity, and the button
 * keeps its label.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.SinaService;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

/**
 * callback task after clicking unbind button
 */
class UnbindTask implements ResultCallback {
	final UnbindConfirmListener dialogListener;

	UnbindTask(final UnbindConfirmListener dialogListener) {
		this.dialogListener = dialogListener;
	}

	@Override
	public void onResult(final Object object) {
		SinaService sinaService = SinaService.getInstance();
		try {
			sinaService.unbind();
			dialogListener.activity.runOnUiThread(new UnbindSuccessRunnable(this));
		} catch (final ApiException ex) {
			CrashReporter.reportCrash(ex, dialogListener.activity);
		} catch (final IOException e) {
			CrashReporter.reportCrash(e, dialogListener.activity);
		} finally {
			// This runs on every path, so hasBound returns to true, and showProgressView follows
			// the showLoadingView from UnbindConfirmListener even after a failure.
			dialogListener.activity.hasBound = true;
			dialogListener.activity.showProgressView();
		}
	}
}
