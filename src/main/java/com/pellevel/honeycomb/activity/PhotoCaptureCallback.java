/*
 * Receives the image bytes picked from the album, stores them on RegisterSecondActivity as
 * avatarBytes and shows them in the head ImageView.
 */
package com.pellevel.honeycomb.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.camera.BytesCallback;

class PhotoCaptureCallback implements BytesCallback {
    final PhotoPickClickListener owner;

    PhotoCaptureCallback(PhotoPickClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onBytesReceived(byte[] paramArrayOfByte) {
        owner.activity.avatarBytes = paramArrayOfByte;
        // Decodes and sets the view on the calling thread; bytes that cannot be decoded give a
        // null bitmap, which clears the image.
        Bitmap localBitmap = BitmapFactory.decodeByteArray(paramArrayOfByte, 0,
                paramArrayOfByte.length);
        ((ImageView) owner.activity.findViewById(R.id.rs_iv_head))
                .setImageBitmap(localBitmap);
    }
}
