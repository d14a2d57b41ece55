/*
 * Turns the avatar dialog choice into an action. Index 0 or 1 builds a new CameraLauncher that
 * requests a 120 by 120 image and registers the matching bytes callback. Index 2 closes the
 * dialog.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.DialogInterface;

import com.pellevel.honeycomb.camera.CameraLauncher;

class AvatarPickOnClickListener implements DialogInterface.OnClickListener {
	final AvatarPickDialogListener owner;
	AvatarPickOnClickListener(AvatarPickDialogListener parent) {
		this.owner = parent;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		CameraLauncher launcher;
		switch (which) {
		// The album path delivers its bytes to AvatarCameraCallback.
		case 0:
			launcher = CameraLauncher.createInstance(this.owner.activity);
			launcher.setRequestSize(120, 120);
			launcher.setAlbumCallback(new AvatarCameraCallback(this));
			launcher.openAlbum();
			break;
		// The camera path delivers its bytes to AvatarGalleryCallback.
		case 1:
			launcher = CameraLauncher.createInstance(this.owner.activity);
			launcher.setRequestSize(120, 120);
			launcher.setCameraCallback(new AvatarGalleryCallback(this));
			launcher.openCamera();
			break;
		case 2:
			dialog.dismiss();
			break;
		}
	}

}
