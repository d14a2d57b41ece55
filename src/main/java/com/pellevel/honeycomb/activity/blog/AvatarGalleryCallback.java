/*
 * Hands the captured image bytes to the shared TaskQueue as an AvatarGalleryUploadTask, keeping
 * the listener chain so the task can reach the activity.
 */
package com.pellevel.honeycomb.activity.blog;

import com.pellevel.honeycomb.camera.BytesCallback;
import com.pellevel.honeycomb.utils.TaskQueue;

class AvatarGalleryCallback implements BytesCallback {
	final AvatarPickOnClickListener owner;
	AvatarGalleryCallback(AvatarPickOnClickListener parent) {
		this.owner = parent;
	}
	@Override
	public void onBytesReceived(byte[] bytes) {
		TaskQueue.getInstance().enqueue(false, new AvatarGalleryUploadTask(this, bytes));
	}
}
