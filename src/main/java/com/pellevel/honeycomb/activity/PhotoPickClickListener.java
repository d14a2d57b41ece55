/*
 * Handles the choice in the avatar source dialog by opening the album or the camera through
 * CameraLauncher. Each path asks for a 120 by 120 image and delivers the bytes to a callback that
 * updates RegisterSecondActivity.
 */
package com.pellevel.honeycomb.activity;

import android.content.DialogInterface;

import com.pellevel.honeycomb.camera.CameraLauncher;

class PhotoPickClickListener implements DialogInterface.OnClickListener {
    final RegisterSecondActivity activity;

    PhotoPickClickListener(RegisterSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // Item 0 opens the album with PhotoCaptureCallback; any other index opens the camera with
        // PhotoGalleryCallback.
        if (arg1 == 0) {
            CameraLauncher launcher = CameraLauncher.createInstance(activity);
            launcher.setRequestSize(120, 120);
            launcher.setAlbumCallback(new PhotoCaptureCallback(this));
            launcher.openAlbum();
        } else {
            CameraLauncher launcher = CameraLauncher.createInstance(activity);
            launcher.setRequestSize(120, 120);
            launcher.setCameraCallback(new PhotoGalleryCallback(this));
            launcher.openCamera();
        }
    }
}
