/*
 * Acts on the image-source dialog by item position. Positions 0 and 1 open the camera or the album
 * through a new camera helper, 2 opens the picture screen directly, 3 dismisses the dialog, and
 * any other position does nothing.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.DialogInterface;
import android.content.Intent;

import com.pellevel.pictureFilterSplicing.PictureStartActivity;

class ImageSourceDialogListener implements DialogInterface.OnClickListener {

	final BlogPublishActivity activity;
	
	ImageSourceDialogListener(BlogPublishActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch(which){
		case 0:
			// The new helper replaces any earlier one stored on the activity.
			activity.cameraHelper = new com.pellevel.honeycomb.camera.CameraHelper(activity);
			activity.cameraHelper.startCamera(activity);			

			break;
		case 1:
			activity.cameraHelper = new com.pellevel.honeycomb.camera.CameraHelper(activity);
			activity.cameraHelper.startAlbum(activity);
			break;
		case 2:
			Intent fp=new Intent(activity,PictureStartActivity.class);
			// Here Whetherfilter is 2 and no path is sent, while the callbacks send 1 together
			// with a path.
			fp.putExtra("Whetherfilter",2);
			activity.startActivityForResult(fp,100);
			break;
		case 3:
			dialog.dismiss();
			break;
		}
	}
	
}
