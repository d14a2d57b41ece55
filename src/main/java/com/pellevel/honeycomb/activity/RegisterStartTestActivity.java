/*
 * Lets the user pick a photo from the gallery and shows it as the background of two image views. A
 * click on the select button launches an ACTION_PICK intent for any image type with
 * pickRequestCode. onActivityResult matches that code, decodes the chosen image downscaled in two
 * passes, compresses it into imageBytes and sizes both views as squares of the screen width. The
 * decoded bitmap and its bytes are kept in fields, so each new pick replaces the previous one.
 */
package com.pellevel.honeycomb.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.utils.BitmapIoUtils;
import com.pellevel.honeycomb.utils.ScreenUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class RegisterStartTestActivity extends BaseActivity
{

	/**
	 * Shared user data singleton, fetched once when the activity object is built.
	 */
	private UserDataManager appConfig = UserDataManager.getInstance();

	// 上传图片所需变量
	private ImageView frontImageView;
	private ImageView backImageView;
	private final int pickRequestCode = 1;
	private final int compressQuality = 4;
	private Bitmap selectedBitmap = null;
	private final String imageMimeType = "image/*";
	private byte[] imageBytes = null;
	private int selectedIndex = -1;
	private Boolean isUploading = false;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		ContentResolver resolver = this.getContentResolver();
		// Only a pick the user confirmed, under pickRequestCode, is handled; a cancelled pick or
		// any other request code leaves the views unchanged.
		if (requestCode == pickRequestCode && resultCode == RESULT_OK) { // 选择相册中的图片
			Uri chosenImageUri = data.getData();
			try {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// The first pass reads only the image size into options.outWidth and outHeight;
				// with inJustDecodeBounds set, decodeStream returns no pixels, so selectedBitmap
				// is null here.
				options.inJustDecodeBounds = true;
				options.inDensity = 72;
				InputStream is = resolver.openInputStream(chosenImageUri);
				selectedBitmap = BitmapFactory.decodeStream(is, null, options);

				// The sample factor is the larger of the two side ratios to 1024, truncated and at
				// least 1. An image 4000 high and 3000 wide gives 3 for height and 2 for width, so
				// it is decoded with inSampleSize 3, while an image with both sides under 2048
				// gives 1.
				final int maxImageArea = 1024;
				int hRatio = Math.max(1, (int) ((float) options.outHeight / maxImageArea));
				int wRatio = Math.max(1, (int) ((float) options.outWidth / maxImageArea));
				int sampler = Math.max(hRatio, wRatio);
				options.inJustDecodeBounds = false;
				options.inSampleSize = sampler;

				// The bounds decode has consumed the stream, so it is closed and the URI reopened
				// before the full decode.
				is.close();
				is = resolver.openInputStream(chosenImageUri);
				selectedBitmap = BitmapFactory.decodeStream(is, null, options);
				is.close();
			}
			catch (FileNotFoundException e) {
				e.printStackTrace();
				return;
			}
			catch (IOException e) {
				e.printStackTrace();
				return;
			}
			// A decode that yields null leaves the views and imageBytes as they were.
			if (selectedBitmap == null) {
				return;
			}
			// imageBytes holds the compressed form of the decoded bitmap; format and quality are
			// chosen inside compressBitmapToBytes.
			imageBytes = BitmapIoUtils.compressBitmapToBytes(selectedBitmap);
			// Both views share the one LayoutParams object taken from the front view, sized as a
			// square whose side is the screen width, and both show the same decoded bitmap.
			ViewGroup.LayoutParams layoutParams = frontImageView.getLayoutParams();
			layoutParams.width = ScreenUtils.getScreenWidth(this);
			layoutParams.height = ScreenUtils.getScreenWidth(this);
			frontImageView.setMinimumHeight(layoutParams.height);
			frontImageView.setMinimumWidth(layoutParams.width);
			backImageView.setMinimumHeight(layoutParams.height);
			backImageView.setMinimumWidth(layoutParams.width);
			frontImageView.setLayoutParams(layoutParams);
			backImageView.setLayoutParams(layoutParams);
			frontImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			backImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			frontImageView.setBackgroundDrawable(new BitmapDrawable(selectedBitmap));
			backImageView.setBackgroundDrawable(new BitmapDrawable(selectedBitmap));
			selectedIndex = -1;
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId()) {
			case R.id.selectImageBtn:
				runOnUiThread(new Runnable() {
					@Override
					public void run()
					{
						Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
						photoPickerIntent.setType(imageMimeType);
						startActivityForResult(photoPickerIntent, pickRequestCode);
					}
				});
				break;
			// Clicks on startRegisterBtn also reach this listener and end here, doing nothing, as
			// does any other view id.
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setRightButtonText("下一步", 1);
		setActionBarTitles("开始注册", null);
		setRightButtonListener(this, 1);
		frontImageView = (ImageView) findViewById(R.id.imageView1);
		backImageView = (ImageView) findViewById(R.id.imageView2);
		Button selectBtn = (Button) findViewById(R.id.selectImageBtn);
		selectBtn.setOnClickListener(this);
		((Button) findViewById(R.id.startRegisterBtn)).setOnClickListener(this);
	}
}
