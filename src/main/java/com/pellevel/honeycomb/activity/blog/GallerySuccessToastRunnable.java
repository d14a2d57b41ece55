/*
 * Shows a centred long toast on the blog list activity after AvatarGalleryUploadTask succeeds.
 */
package com.pellevel.honeycomb.activity.blog;

import android.view.Gravity;
import android.widget.Toast;

class GallerySuccessToastRunnable implements Runnable {
	final AvatarGalleryUploadTask task;
	GallerySuccessToastRunnable(AvatarGalleryUploadTask parent) {
		this.task = parent;
	}
	@Override
	public void run() {
		Toast toast = Toast.makeText(this.task.owner.owner.owner.activity, "修改成功", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
