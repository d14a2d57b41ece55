/*
 * Runs off the UI thread and posts MarkRegisteredRunnable only when SinaService reports a bound
 * account. API and IO errors are ignored, so the button keeps its label.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.SinaService;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

/**
 * Checks whether a Sina Weibo account is bound and updates the button.
 */
class QueryRegistrationTask implements ResultCallback {
	final UserSettingsActivity activity;

	QueryRegistrationTask(final UserSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		SinaService sinaService = SinaService.getInstance();
		try {
			if (sinaService.isBound()) {
				activity.runOnUiThread(new MarkRegisteredRunnable(this));
			}
		} catch (ApiException ex) {
			// ignored
		} catch (IOException ex) {
			// ignored
		} finally {
			// hasBound becomes true on every outcome, as in UnbindTask, while
			// UnbindConfirmListener clears it for the length of an unbind request.
			activity.hasBound = true;
			activity.showProgressView();
		}
	}
}
