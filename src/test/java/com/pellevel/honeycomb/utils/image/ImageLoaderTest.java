/*
 * Checks the image loader's two paths. On a miss, the view stays empty while the image is fetched
 * and scaled down to the loader's size, and it is set later on the main thread. On a hit, the
 * cached bitmap is set during the call itself.
 */
package com.pellevel.honeycomb.utils.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

	/** A miss is fetched off the UI thread and scaled down; the second request is a memory hit. */
	@Test
	public void missIsFetchedAndScaledThenHitComesFromMemory() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		File file = new File(activity.getCacheDir(), "photo.png");
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// The 50 passed here is the width the test expects the 200 px source to be scaled down to.
		ImageLoader loader = new ThumbnailLoader(activity, 50);
		loader.setImageCache(new ImageCache(new DiskCache(activity, "thumbs")));
		loader.setFadeIn(false);

		ImageView first = new ImageView(activity);
		loader.loadImage(file.getPath(), first);
		// Right after the call the view is still empty, because a miss is not served in the same
		// call.
		assertNull(first.getDrawable());
		// The loop polls for up to about 5 s, idling the main looper so the loaded bitmap gets
		// set.
		for (int i = 0; i < 500 && !(first.getDrawable() instanceof BitmapDrawable); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Bitmap loaded = ((BitmapDrawable) first.getDrawable()).getBitmap();
		assertEquals(50, loaded.getWidth());

		// With the source file gone and no wait before the check, only the bitmap object kept from
		// the first load can satisfy assertSame.
		assertTrue(file.delete());
		ImageView second = new ImageView(activity);
		loader.loadImage(file.getPath(), second);
		assertSame(loaded, ((BitmapDrawable) second.getDrawable()).getBitmap());
	}
}
