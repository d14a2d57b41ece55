/*
 * Handles the avatar source dialog for the edit activity. Each choice creates a CameraLauncher
 * that requests a 120x120 image, then opens either the album or the camera with its own result
 * callback.
 */
package com.pellevel.honeycomb.activity;

import android.content.DialogInterface;

import com.pellevel.honeycomb.camera.CameraLauncher;

class AvatarPickerListener implements android.content.DialogInterface.OnClickListener {
    final UserInfoEditActivity activity;

    AvatarPickerListener(UserInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Item 0 opens the album, with results going to CameraCaptureCallback. Any other index
        // opens the camera, with results going to AvatarCameraCallback.
        if (which == 0) {
            CameraLauncher launcher = CameraLauncher.createInstance(activity);
            launcher.setRequestSize(120, 120);
            launcher.setAlbumCallback(new CameraCaptureCallback(this));
            launcher.openAlbum();
        } else {
            CameraLauncher launcher = CameraLauncher.createInstance(activity);
            launcher.setRequestSize(120, 120);
            launcher.setCameraCallback(new AvatarCameraCallback(this));
            launcher.openCamera();
        }
    }
}
