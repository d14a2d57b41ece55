/*
 * Receives camera photo bytes and queues an AvatarDecodeCallback holding them on the shared
 * TaskQueue, which later decodes them into the edit screen's avatar and updates its views.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.camera.BytesCallback;
import com.pellevel.honeycomb.utils.TaskQueue;

class AvatarCameraCallback implements BytesCallback {
    final AvatarPickerListener holder;

    AvatarCameraCallback(AvatarPickerListener holder) {
        this.holder = holder;
    }

    @Override
    public void onBytesReceived(byte[] data) {
        TaskQueue.getInstance().enqueue(
                false, new AvatarDecodeCallback(this, data), null);
    }
}
