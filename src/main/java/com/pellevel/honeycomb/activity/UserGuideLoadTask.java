/*
 * Background step that fetches the welcome blogs into the activity's guideItems, then posts
 * UserGuideBindRunnable to bind them on the UI thread. Failures are only printed; guideItems stays
 * unchanged and no binding is posted. showProgressView runs in finally.
 */
package com.pellevel.honeycomb.activity;

import java.io.IOException;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.utils.ResultCallback;

class UserGuideLoadTask implements ResultCallback {
	
	final UserGuideActivity activity;
	
	UserGuideLoadTask(final UserGuideActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(final Object parameter) {
		activity.showLoadingView();
		UserDataManager.getInstance();
		final HoneycombClient client = HoneycombClient.getInstance();
		final Object[] args = (Object[]) parameter;

		try {
			activity.guideItems = client.getWelcomeBlogs();
			// Posted only after guideItems is assigned, because the bind runnable reads that
			// field.
			activity.runOnUiThread(new UserGuideBindRunnable(this));
		} catch (ApiException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			activity.showProgressView();
		}
	}

}
