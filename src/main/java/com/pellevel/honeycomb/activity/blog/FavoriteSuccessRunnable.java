/*
 * On the UI thread, shows a centered long toast (duration 1 is LENGTH_LONG, gravity 17 is CENTER).
 * It then adds one to the blog's favorite count, writes the new count to the CollectCount view,
 * and sets the activity's blogUpdated flag.
 */
package com.pellevel.honeycomb.activity.blog;

import android.widget.TextView;
import android.widget.Toast;

import com.pellevel.honeycomb.R;

class FavoriteSuccessRunnable implements Runnable {
	final FavoriteBlogTask task;

	FavoriteSuccessRunnable(FavoriteBlogTask parame) {
		this.task = parame;
	}

	public void run() {
		Toast localToast = Toast.makeText(this.task.activity,
				"收藏成功", 1);
		localToast.setGravity(17, 0, 0);
		localToast.show();
		this.task.activity.blog.setFavoritedCount(this.task.activity.blog
				.getFavoritedCount() + 1);
		((TextView) this.task.activity.findViewById(R.id.CollectCount))
				.setText(new StringBuilder(String.valueOf(this.task.activity.blog
						.getFavoritedCount())).toString());
		this.task.activity.blogUpdated = true;
	}
}
