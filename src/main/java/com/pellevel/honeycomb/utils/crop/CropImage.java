/*
 * onCreate decodes the source, crops it once and keeps the result in cropped, which onClick reads
 * to pick the result. If decoding fails, nothing is shown and the save button then cancels.
 */
package com.pellevel.honeycomb.utils.crop;

import java.io.IOException;
import java.io.InputStream;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.image.ImageLoader;

/**
 * Crops the picture given by the "path" extra or the intent's data to the largest centred
 * aspectX:aspectY area, scaled to outputX x outputY, shows it, and on save returns it as the
 * "data" extra of a RESULT_OK result.
 */
public class CropImage extends Activity implements View.OnClickListener {
	private Bitmap cropped;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crop_image);
		Intent intent = getIntent();
		// Missing size extras read as 0, which crop treats as no requested size.
		int outputX = intent.getIntExtra("outputX", 0);
		int outputY = intent.getIntExtra("outputY", 0);
		Bitmap source = decode(intent, outputX, outputY);
		if (source != null) {
			// Missing aspect extras default to 1:1.
			cropped = crop(source, intent.getIntExtra("aspectX", 1), intent.getIntExtra("aspectY", 1),
					outputX, outputY);
			((ImageView) findViewById(R.id.crop_image)).setImageBitmap(cropped);
		}
		findViewById(R.id.crop_save).setOnClickListener(this);
		findViewById(R.id.crop_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Any other button, or save with no decoded picture, returns RESULT_CANCELED.
		if (v.getId() == R.id.crop_save && cropped != null) {
			setResult(RESULT_OK, new Intent().putExtra("data", cropped));
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}

	private Bitmap decode(Intent intent, int outputX, int outputY) {
		String path = intent.getStringExtra("path");
		BitmapFactory.Options options = new BitmapFactory.Options();
		if (path != null) {
			// The first pass reads only the dimensions, so a sample size can be chosen for the
			// requested output before the full decode.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
			options.inSampleSize = ImageLoader.calculateInSampleSize(options, outputX, outputY);
			options.inJustDecodeBounds = false;
			return BitmapFactory.decodeFile(path, options);
		}
		try {
			// A content URI is decoded at full size with no sampling. decodeStream gives null for
			// data it cannot decode.
			InputStream in = getContentResolver().openInputStream(intent.getData());
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (IOException e) {
			return null;
		}
	}

	static Bitmap crop(Bitmap source, int aspectX, int aspectY, int outputX, int outputY) {
		// Without a requested size (CameraDetailActivity passes -1) the picture is returned whole.
		if (outputX <= 0 || outputY <= 0) {
			return source;
		}
		int width = source.getWidth();
		// Full width at the aspect. For example, 1000x800 at 1:1 asks for height 1000, which is
		// too tall, so height becomes 800 and width 800, cut from x 100, y 0.
		int height = width * aspectY / aspectX;
		if (height > source.getHeight()) {
			height = source.getHeight();
			width = height * aspectX / aspectY;
		}
		Bitmap area = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
				(source.getHeight() - height) / 2, width, height);
		// The centred area is then stretched to exactly outputX by outputY, with filtering.
		return Bitmap.createScaledBitmap(area, outputX, outputY, true);
	}
}
