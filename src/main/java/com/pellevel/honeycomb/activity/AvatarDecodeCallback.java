/*
 * Decodes the bytes that AvatarCameraCallback queued into the edit activity's avatar Bitmap. It
 * shows that Bitmap in the head view on the UI thread, hides the change-avatar hint and marks the
 * profile as modified.
 */
package com.pellevel.honeycomb.activity;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.ResultCallback;

class AvatarDecodeCallback implements ResultCallback {
    final AvatarCameraCallback callback;
    private final byte[] photoBytes;

    AvatarDecodeCallback(AvatarCameraCallback callback, byte[] photoBytes) {
        this.callback = callback;
        this.photoBytes = photoBytes;
    }

    @Override
    public void onResult(Object data) {
        // The Bitmap is stored on the activity field before the runnable is posted, because run()
        // reads the field and not a local. decodeByteArray yields null for bytes it cannot decode,
        // and that null is then stored and shown.
        callback.holder.activity.avatar =
                BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length);

        // The views are only touched on the UI thread.
        callback.holder.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((ImageView)callback.holder.activity.findViewById(R.id.uie_iv_head)).
                        setImageBitmap(callback.holder.activity.avatar);
                ((TextView)callback.holder.activity.findViewById(R.id.text_change_userhead)).
                        setVisibility(View.GONE);
            }
        });

        //need to modify the status to modified
        callback.holder.activity.modified = 1;
    }
}
