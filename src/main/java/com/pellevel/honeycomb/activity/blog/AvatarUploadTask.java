/*
 * Uploads new avatar bytes as the blog user's picture, saves the returned picture URL, and posts a
 * success toast to the UI thread. ApiException and IOException are sent to CrashReporter, and the
 * toast is skipped in that case. The loading view shows for the length of the request.
 */
package com.pellevel.honeycomb.activity.blog;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class AvatarUploadTask implements ResultCallback {
	final AvatarCameraCallback owner;
	AvatarUploadTask(AvatarCameraCallback parent, byte[] imageData) {
		this.owner = parent;
		this.imageData = imageData;
	}
	private final byte[] imageData;
	@Override
	public void onResult(Object data) {
		HoneycombClient client = HoneycombClient.getInstance();
		this.owner.owner.owner.activity.showLoadingView();
		try {
			// Only the image bytes and -1 are sent; all other fields are null. The Customer this
			// returns supplies the new picture URL.
			Customer user = client.updateBlogUser(null, null, null, this.imageData, -1, null, null, null, null, null, null);
			UserDataManager.getInstance().setUserPicUrl(user.getPictureUrl());

			this.owner.owner.owner.activity.runOnUiThread(new AvatarSuccessToastRunnable(this));
		} catch (ApiException e) {
			CrashReporter.reportCrash(e, this.owner.owner.owner.activity.getApplicationContext());
		} catch (IOException e) {
			CrashReporter.reportCrash(e, this.owner.owner.owner.activity.getApplicationContext());
		} finally {
			// Runs in finally, so the progress view and the avatar refresh also follow a failed
			// upload. The refresh then shows the URL that was stored before.
			this.owner.owner.owner.activity.showProgressView();
			this.owner.owner.owner.activity.runOnUiThread(new UserPicRefreshRunnable(this));
		}
	}
}
