/*
 * Handles the camera choice in the add-photo popup. When external storage is mounted, it launches
 * the image-capture intent with request code 2 and asks for output at camera.jpg in the external
 * storage root, with videoQuality 0. Otherwise it shows a toast. In both cases the popup is
 * dismissed and photoImage is removed from photoContainer.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class CameraCaptureClickListener implements View.OnClickListener {
    final BlogPublishAddPhotoActivity activity;

    CameraCaptureClickListener(BlogPublishAddPhotoActivity addPhotoActivity) {
        this.activity = addPhotoActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.popupWindow2.dismiss();
        if (Environment.getExternalStorageState().equals("mounted")) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "camera.jpg")));
            intent.putExtra("android.intent.extra.videoQuality", 0);
            this.activity.startActivityForResult(intent, 2);
            this.activity.popupWindow2.dismiss();
            this.activity.photoContainer.removeView(this.activity.photoImage);
        } else {
            Toast.makeText(view.getContext(), "请插入sd卡", Toast.LENGTH_LONG).show();
        }
        // These two calls run after either branch, so the toast path also closes the popup and
        // drops the current photo view.
        this.activity.popupWindow2.dismiss();
        this.activity.photoContainer.removeView(this.activity.photoImage);
    }
}
