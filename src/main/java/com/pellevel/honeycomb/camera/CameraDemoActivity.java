/*
 * Sets up the camera demo screen. onCreate inflates the layout and builds an ImageStackView, then
 * a background thread posts a message so that InitHandler finishes the setup later, on the thread
 * the activity was created on.
 */
package com.pellevel.honeycomb.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.pellevel.honeycomb.R;

public class CameraDemoActivity extends Activity
{

	RelativeLayout container = null;
	// 暂存位图
	Bitmap bitmap;

	// 管理图片视图
	ImageStackView cameraView;
	// 视图单元
	ImageState focusedImage;
	// 控制者
	TouchController touchController;

	// 控制操作内容
	Handler handler = new InitHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera_iamge);

		cameraView = new ImageStackView(this);
		new Thread(new InitRunnable(this)).start();
	}
}
