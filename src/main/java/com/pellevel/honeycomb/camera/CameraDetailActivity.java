/*
 * Relays between a caller and the system camera or gallery. onCreate reads the extras
 * requestcamera, requestalbum, requestwidth and requestheight and launches the matching picker.
 * onActivityResult then sends the picked or captured image to CropImage with request code 0x60.
 * When the crop returns, the bitmap in the result's data extra is encoded as PNG and handed to the
 * CameraLauncher singleton through deliverCameraImage or deliverAlbumImage, and the activity
 * finishes. Any result that is not RESULT_OK also finishes it.
 */
package com.pellevel.honeycomb.camera;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.utils.crop.CropImage;

import java.io.ByteArrayOutputStream;

/**
 * 相机和相册调用的中转activity
 * 
 * 
 */
public class CameraDetailActivity extends BaseActionBarActivity
{
	// 请求拍照
	private boolean requestCamera;
	// 请求选择相册
	private boolean requestAlbum;
	// mHelper
	private CameraHelper cameraHelper;
	// 内容封装存储
	private CameraLauncher imageStore;
	// desiredSizeX
	private int aspectX;
	// desiredSizeY
	private int aspectY;
	// mime type
	private final String mimeType = "image/*";
	// 请求相册代表值
	private final int albumRequestCode = 1;

	/**
	 * 照相
	 */
	private void launchCamera()
	{
		// The helper is kept in a field because the capture result later calls startCrop on it,
		// and that call needs the photo path that startCamera recorded.
		cameraHelper = new CameraHelper(this);
		cameraHelper.startCamera(this);
	}

	/**
	 * 调用相册
	 */
	private void launchAlbum()
	{
		Intent albumIntent = new Intent(Intent.ACTION_GET_CONTENT);
		albumIntent.setType(mimeType);
		// The chosen image returns to onActivityResult with albumRequestCode 1, which starts the
		// crop step.
		startActivityForResult(albumIntent, albumRequestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		getContentResolver();
		// The checks are separate ifs, not else-ifs. The album branch starts a crop with code
		// 0x60, and that crop's own result comes back here and is handled by the 0x60 branch
		// below.
		if (requestCode == albumRequestCode && resultCode == RESULT_OK)
		{
			Uri originalUri = data.getData();
			// 以下代码用于设置裁剪属性
			Intent intent = new Intent(CameraDetailActivity.this,
					CropImage.class);
			Bundle bundle = new Bundle();
			bundle.putString("circleCrop", "true");
			// The requested width and height serve both as the aspect ratio and as the output size
			// of the crop.
			intent.putExtra("aspectX", aspectX);
			intent.putExtra("aspectY", aspectY);
			intent.putExtra("outputX", aspectX);
			intent.putExtra("outputY", aspectY);
			intent.setDataAndType(originalUri, "image/*");
			intent.putExtras(bundle);
			startActivityForResult(intent, 0x60);
		}
		// 拍照完成后裁剪图片
		if (requestCode == 0x62 && resultCode == RESULT_OK
				&& aspectX != -1)
		{
			// Cropping after a capture happens only when a width was passed in, because aspectX
			// stays -1 when requestwidth is missing.
			cameraHelper.startCrop(aspectX, aspectY);
		}
		if (requestCode == 0x60 && resultCode == RESULT_OK)
		{
			// 裁剪后的图片存于data中
			Bitmap bitmap = null;
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			Intent intent = data;
			bitmap = intent.getParcelableExtra("data");
			// PNG is lossless, so the quality value 100 has no effect on the encoded bytes.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
			// Which delivery runs depends on the flags read in onCreate, and each delivery is
			// followed by releaseContext on the launcher.
			if (requestCamera)
			{
				imageStore.deliverCameraImage(baos.toByteArray());
				imageStore.releaseContext();
			}
			if (requestAlbum)
			{
				imageStore.deliverAlbumImage(baos.toByteArray());
				imageStore.releaseContext();
			}
			// 关闭响应界面
			finish();
		}
		// A cancelled or failed step at any stage closes this screen without delivering anything.
		if (resultCode != RESULT_OK)
		{
			finish();
		}
	}

	@Override
	public void onClick(View v)
	{
		super.onClick(v);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		// Only prints the new orientation; nothing else here reacts to the change.
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			System.out.print("横屏");
		}
		else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			System.out.print("竖屏");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		hideActionBar();
		Intent intent = getIntent();
		// Both flags default to false, so an intent without them launches nothing and the screen
		// stays open.
		requestCamera = intent.getBooleanExtra("requestcamera", false);
		requestAlbum = intent.getBooleanExtra("requestalbum", false);
		aspectX = intent.getIntExtra("requestwidth", -1);
		aspectY = intent.getIntExtra("requestheight", -1);
		// The launcher is fetched before any picker starts so that the result handler can deliver
		// into it.
		imageStore = CameraLauncher.getInstance();
		// 启动照相
		if (requestCamera)
		{
			launchCamera();
		}
		// 启动选择相册
		if (requestAlbum)
		{
			launchAlbum();
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		cameraHelper = null;
		imageStore = null;
	}
}
