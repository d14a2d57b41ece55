/*
 * Runs the demo screen's deferred setup when InitRunnable sends its message. It decodes the camera
 * icon and adds it twice to the ImageStackView at offset 0,0. It then hands the focused
 * ImageState, or null when no image has focus, and the view to a new TouchController. Finally it
 * registers that controller as the touch listener and places the view into the cameraimage
 * container.
 */
package com.pellevel.honeycomb.camera;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

import com.pellevel.honeycomb.R;

class InitHandler extends Handler
{
	final CameraDemoActivity activity;

	InitHandler(CameraDemoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		activity.container = (RelativeLayout) activity.findViewById(R.id.cameraimage);
		activity.bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.camera_icon);
		activity.cameraView.addImage(activity.bitmap, Float.valueOf(0f), Float.valueOf(0f));
		activity.cameraView.addImage(activity.bitmap, Float.valueOf(0f), Float.valueOf(0f));
		activity.touchController = new TouchController();
		if (activity.cameraView.getmNowFocusImgNum() != -1)
		{
			activity.focusedImage = (ImageState) activity.cameraView.getmCameraImgSave().get(activity.cameraView.getmNowFocusImgNum());
		}
		else
		{
			activity.focusedImage = null;
		}
		activity.touchController.setImage(activity.focusedImage);
		activity.touchController.setView(activity.cameraView);
		activity.cameraView.setOnTouchListener(activity.touchController);
		activity.container.addView(activity.cameraView);
	}
}
