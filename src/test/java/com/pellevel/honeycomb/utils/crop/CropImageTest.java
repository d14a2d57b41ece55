/*
 * Writes a 300x200 PNG to the cache dir and opens CropImage on it with a 1:1 aspect and a 120x120
 * output. It then clicks save and expects RESULT_OK with a 120x120 bitmap in the "data" extra.
 */
package com.pellevel.honeycomb.utils.crop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.pellevel.honeycomb.R;

@RunWith(RobolectricTestRunner.class)
public class CropImageTest {

	@Test
	public void saveReturnsTheRequestedSize() throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "TEMPIMG.png");
		FileOutputStream out = new FileOutputStream(file);
		// The source is neither square nor 120 px on either side, so the checked size can only
		// come from the outputX and outputY extras.
		Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImage.class)
				.putExtra("aspectX", 1).putExtra("aspectY", 1)
				.putExtra("outputX", 120).putExtra("outputY", 120)
				.putExtra("path", file.getPath());
		CropImage crop = Robolectric.buildActivity(CropImage.class, intent).setup().get();

		crop.findViewById(R.id.crop_save).performClick();

		assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
		// The result intent carries the cropped bitmap itself under "data", not a path.
		Bitmap data = shadowOf(crop).getResultIntent().getParcelableExtra("data");
		assertEquals(120, data.getWidth());
		assertEquals(120, data.getHeight());
	}
}
