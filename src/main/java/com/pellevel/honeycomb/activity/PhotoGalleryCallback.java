/*
 * Receives the camera photo bytes and hands them to TaskQueue as a PhotoShowTask, which decodes
 * them on the task thread and posts the view update to the UI thread.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.camera.BytesCallback;
import com.pellevel.honeycomb.utils.TaskQueue;

class PhotoGalleryCallback implements BytesCallback {
    final PhotoPickClickListener owner;

    PhotoGalleryCallback(PhotoPickClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onBytesReceived(byte[] paramArrayOfByte) {
        TaskQueue.getInstance().enqueue(false,
                new PhotoShowTask(this, paramArrayOfByte), null);
    }
}
