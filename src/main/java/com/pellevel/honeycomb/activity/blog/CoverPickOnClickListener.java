/*
 * Handles the cover dialog choice. It starts an image picker, starts the camera through a
 * CameraHelper, or closes the dialog.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.DialogInterface;
import android.content.Intent;

import com.pellevel.honeycomb.camera.CameraHelper;

class CoverPickOnClickListener implements DialogInterface.OnClickListener {
	final CoverPickDialogListener owner;
	CoverPickOnClickListener(CoverPickDialogListener parent) {
		this.owner = parent;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
			pickIntent.setType("image/*");
			// Request code 5 is what the activity receives when the picked image comes back.
			owner.activity.startActivityForResult(pickIntent, 5);
			break;
		case 1:
			// The helper is stored in a static field of BlogListActivity, not in a local variable.
			BlogListActivity.cameraHelper = new CameraHelper(owner.activity);
			BlogListActivity.cameraHelper.startCamera(owner.activity);
			break;
		case 2:
			dialog.dismiss();
			break;
		}
	}
}
