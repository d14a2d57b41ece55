/*
 * Album result callback set by AvatarPickerListener. It decodes the returned bytes into the
 * activity's avatar, shows it in the head view, hides the change-avatar hint and sets modified to
 * 1.
 */
package com.pellevel.honeycomb.activity;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.camera.BytesCallback;

class CameraCaptureCallback implements BytesCallback{
    final AvatarPickerListener holder;

    CameraCaptureCallback(AvatarPickerListener holder) {
        this.holder = holder;
    }

    @Override
    public void onBytesReceived(byte[] data) {
        // Unlike the camera path, decoding and the view updates run directly in this callback, so
        // it relies on being called on the UI thread.
        holder.activity.avatar = BitmapFactory.decodeByteArray(data, 0, data.length);

        ((ImageView)holder.activity.findViewById(R.id.uie_iv_head)).
                setImageBitmap(holder.activity.avatar);
        ((TextView)holder.activity.findViewById(R.id.text_change_userhead)).setVisibility(View.GONE);

        //need to modify the status to modified
        holder.activity.modified = 1;
    }
}
