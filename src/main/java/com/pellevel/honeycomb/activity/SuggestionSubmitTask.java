/*
 * Sends the suggestion as feedback with the saved nickname, the fixed string 反馈建议 and the platform
 * string android. On success it posts a success runnable to the UI thread. ApiException and
 * IOException each post their own failure-toast runnable. showProgressView runs in finally
 * whatever the outcome.
 */
package com.pellevel.honeycomb.activity;

import java.io.IOException;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.utils.ResultCallback;

class SuggestionSubmitTask implements ResultCallback {

	final SuggestionFeelBackActivity activity;
	private final String suggestion;

	SuggestionSubmitTask(final SuggestionFeelBackActivity activity, final String suggestion) {
		this.activity = activity;
		this.suggestion = suggestion;
	}

	@Override
	public void onResult(final Object result) {
		final HoneycombClient client = HoneycombClient.getInstance();

		try {
			activity.showLoadingView();
			client.createFeedback(UserDataManager.getInstance().getUserNickname(), "反馈建议", suggestion, "android");
			// Posted only when createFeedback returns without throwing, so the activity closes
			// only after a successful submit.
			activity.runOnUiThread(new SubmitSuccessRunnable(this));
		} catch (final ApiException e) {
			activity.runOnUiThread(new SubmitFailRunnable(this));
			e.printStackTrace();
		} catch (final IOException e) {
			activity.runOnUiThread(new SubmitFailToastRunnable(this));
			e.printStackTrace();
		} finally {
			activity.showProgressView();
		}
	}

}
