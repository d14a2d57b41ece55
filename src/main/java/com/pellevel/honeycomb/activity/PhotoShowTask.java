/*
 * Queued work that finishes a camera photo pick: it stores the bytes as the activity's
 * avatarBytes, decodes them into a Bitmap and then sets that bitmap on the head ImageView from the
 * UI thread.
 */
package com.pellevel.honeycomb.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.ResultCallback;

class PhotoShowTask implements ResultCallback {
    final PhotoGalleryCallback owner;
    private final byte[] photoBytes;

    PhotoShowTask(PhotoGalleryCallback owner, byte[] photoBytes) {
        this.owner = owner;
        this.photoBytes = photoBytes;
    }

    @Override
    public void onResult(Object arg3) {
        // avatarBytes is set before decoding, so it holds the new bytes even if decoding returns
        // null.
        owner.owner.activity.avatarBytes = photoBytes;
        final Bitmap localBitmap = BitmapFactory.decodeByteArray(photoBytes, 0,
                photoBytes.length);
        // Decoded on the task thread; the view is only touched on the UI thread.
        owner.owner.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((ImageView) owner.owner.activity.findViewById(R.id.rs_iv_head))
                        .setImageBitmap(localBitmap);
            }
        });
    }
}
