package com.pellevel.pictureFilterSplicing;

import static com.pellevel.honeycomb.tools.Session.finish;
import static com.pellevel.honeycomb.tools.Session.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.tools.DeviceMedia;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The photo filter and collage screens the editor opens (job C8). */
@RunWith(RobolectricTestRunner.class)
public class PictureCarryOutActivityTest {

	@After
	public void waitForTheApp() throws Exception {
		finish();
	}

	private static File photo(String name, int color, int w, int h) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file;
	}

	/** Opens the start screen as the editor does; runs the edit screen to its 保存 and returns the saved picture. */
	private static Bitmap saved(Intent start, String... steps) throws Exception {
		PictureStartActivity first = Robolectric.buildActivity(PictureStartActivity.class, start).setup().get();
		Intent next = shadowOf(first).getNextStartedActivityForResult().intent;
		PictureCarryOutActivity edit = Robolectric.buildActivity(PictureCarryOutActivity.class, next).setup().get();
		if (steps.length > 0) {
			until(() -> edit.cursorAdapter != null);
			edit.gridView.performItemClick(null, 0, 0);
			edit.gridView.performItemClick(null, 1, 0);
			edit.findViewById(R.id.main_btn_btnOk).performClick();
			until(() -> edit.isMailMode);
			edit.findViewById(R.id.mail_btn_sure0).performClick();
		}
		until(() -> edit.findViewById(R.id.effect_btn_sure0) != null);
		edit.findViewById(R.id.effect_btn_sure0).performClick();
		shadowOf(first).receiveResult(next, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
		String path = shadowOf(first).getResultIntent().getStringExtra("fileside");
		assertNotEquals(start.getStringExtra("FilterAddress"), path);
		return BitmapFactory.decodeFile(path);
	}

	@Test
	public void filterScreenSavesTheEditedPhotoForTheEditor() throws Exception {
		File taken = photo("taken.jpg", 0xFF4F81BD, 640, 480);
		Bitmap out = saved(new Intent(RuntimeEnvironment.getApplication(), PictureStartActivity.class)
				.putExtra("Whetherfilter", 1).putExtra("FilterAddress", taken.getPath()));
		// fitted to the screen's width, the aspect kept
		assertEquals((int) PictureStartActivity.screenWidth, out.getWidth());
		assertEquals(out.getWidth() * 3 / 4, out.getHeight(), 1);
	}

	/** In focus style, a finger on the photo drags the sharp circle along. */
	@Test
	public void focusCircleFollowsAFingerOnThePhoto() throws Exception {
		File taken = photo("focus.jpg", 0xFF4F81BD, 640, 480);
		PictureStartActivity first = Robolectric.buildActivity(PictureStartActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				PictureStartActivity.class).putExtra("Whetherfilter", 1).putExtra("FilterAddress", taken.getPath())).setup().get();
		PictureCarryOutActivity edit = Robolectric.buildActivity(PictureCarryOutActivity.class,
				shadowOf(first).getNextStartedActivityForResult().intent).setup().get();
		until(() -> edit.findViewById(R.id.effect_btn_sure0) != null);
		ImageEditView view = edit.photoEditView;
		// the style 对焦 sets; its blur reads pixels that Robolectric's bitmaps here don't hold
		view.setId(1);
		// near the photo's top left corner
		float x = view.imageOffsetX + 5, y = view.imageOffsetY + 5;
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + 40, y + 30, 0));
		view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + 40, y + 30, 0));
		assertEquals(view.imageWidth / 2 + 40, view.circleX, 1);
		assertEquals(view.imageHeight / 2 + 30, view.circleY, 1);
	}

	/** The collage is the splice area (screen less the edit box and the bottom bar) with a 5 px margin round it, fitted to the screen. */
	@Test
	public void collageOfTwoGalleryPhotosIsSavedAtTheSpliceAreaSize() throws Exception {
		DeviceMedia.get().call("scan_file", photo("a.jpg", 0xFFC0504D, 640, 480).getPath(), null);
		DeviceMedia.get().call("scan_file", photo("b.jpg", 0xFF9BBB59, 480, 640).getPath(), null);
		Bitmap out = saved(new Intent(RuntimeEnvironment.getApplication(), PictureStartActivity.class)
				.putExtra("Whetherfilter", 2), "pick two");
		float w = PictureStartActivity.screenWidth - ImageEditView.boxSize + 10;
		float h = PictureStartActivity.screenHeight - ImageEditView.bottomBound + 10;
		assertEquals(w / h, (float) out.getWidth() / out.getHeight(), 0.02);
	}
}
