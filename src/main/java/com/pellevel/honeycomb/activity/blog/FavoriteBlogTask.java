/*
 * Adds the activity's current blog to the user's favorites through HoneycombClient. On success it
 * posts FavoriteSuccessRunnable to update the counter. An ApiException with code 4001 posts
 * AlreadyFavoritedRunnable instead and returns without a crash report. Other API or I/O errors are
 * reported through CrashReporter. The finally block hides the progress dialog on every path,
 * including that early return.
 */
package com.pellevel.honeycomb.activity.blog;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class FavoriteBlogTask implements ResultCallback {
	final BlogDetailActivity activity;

	FavoriteBlogTask(BlogDetailActivity activity) {
		this.activity = activity;
	}

	public void onResult(Object paramObject) {
		activity.showLoading(false);
		try {
			HoneycombClient.getInstance().createFavorite(
					this.activity.blog.getBlogId());
			this.activity.runOnUiThread(new FavoriteSuccessRunnable(this));
		} catch (ApiException localApiException) {
			if (localApiException.getCode() == 4001) {
				this.activity.runOnUiThread(new AlreadyFavoritedRunnable(this));
				return;
			}
			localApiException.printStackTrace();
			CrashReporter.reportCrash(localApiException, this.activity);
		} catch (IOException localIOException) {
			localIOException.printStackTrace();
			CrashReporter.reportCrash(localIOException, this.activity);
		}
		finally
		{
			this.activity.showProgressDialog(false);
		}

	}
}
