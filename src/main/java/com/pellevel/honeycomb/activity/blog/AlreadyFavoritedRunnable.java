/*
 * Shows a long toast saying the post was already favorited, centered by gravity 17
 * (Gravity.CENTER); FavoriteBlogTask posts it to the UI thread.
 */
package com.pellevel.honeycomb.activity.blog;

import android.widget.Toast;

class AlreadyFavoritedRunnable implements Runnable {
	final FavoriteBlogTask task;

	AlreadyFavoritedRunnable(FavoriteBlogTask parame) {
		this.task = parame;
	}

	public void run() {
		Toast localToast = Toast.makeText(this.task.activity, "已收藏过该蜂闻", Toast.LENGTH_LONG);
		localToast.setGravity(17, 0, 0);
		localToast.show();
	}
}
