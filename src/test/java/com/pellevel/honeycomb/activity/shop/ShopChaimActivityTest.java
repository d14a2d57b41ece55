/*
 * Claims shop 4 as the signed-in user. Before each test, the claim form opens with that id and its
 * name, phone and email fields filled. One test writes a small JPEG into the media store, picks it
 * through the licence dialog's first item, and submits until the screen finishes. The other
 * submits without a photo and expects a refusal toast.
 */
package com.pellevel.honeycomb.activity.shop;

import static com.pellevel.honeycomb.activity.shop.ShopScreens.dialog;
import static com.pellevel.honeycomb.activity.shop.ShopScreens.open;
import static com.pellevel.honeycomb.activity.shop.ShopScreens.signIn;
import static com.pellevel.honeycomb.tools.Session.finish;
import static com.pellevel.honeycomb.tools.Session.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.R;
import java.io.OutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(ApacheHttpTestRunner.class)
public class ShopChaimActivityTest {
	private ShopChaimActivity claim;

	@After
	public void waitForTheApp() throws Exception {
		finish();
	}

	@Before
	public void openClaim() throws Exception {
		signIn();
		// the detail screen's 认领 button passes the shop's id
		claim = open(ShopChaimActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ShopChaimActivity.class).putExtra("shopid", 4L));
		((TextView) claim.findViewById(R.id.input_full_name)).setText("王小蜂");
		((TextView) claim.findViewById(R.id.input_phone)).setText("13912345678");
		((TextView) claim.findViewById(R.id.input_email)).setText("wang@example.com");
	}

	@Test
	public void ownerClaimsTheShopWithALicencePhotoFromTheGallery() throws Exception {
		// A 120 by 80 JPEG at quality 90 is written to a new MediaStore image entry, so the URI
		// returned as the pick result has image data behind it.
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DISPLAY_NAME, "licence.jpg");
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		Uri picked = claim.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		try (OutputStream out = claim.getContentResolver().openOutputStream(picked)) {
			Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}

		claim.findViewById(R.id.action_add_license).performClick();
		// Item 0 of the licence dialog starts an ACTION_PICK intent, which the test answers with
		// the URI created above.
		shadowOf(dialog()).clickOnItem(0);
		Intent pick = shadowOf(claim).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(claim).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		// Once the result arrives, the claim button's text says a licence is attached and can be
		// changed.
		assertEquals("已上传营业执照，点击修改", ((TextView) claim.findViewById(R.id.action_chaim)).getText().toString());

		claim.findViewById(R.id.actionbar_right_firstbtn).performClick();
		// The toast is read only after the screen finishes.
		until(() -> claim.isFinishing());
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void claimNeedsALicencePhoto() {
		claim.findViewById(R.id.actionbar_right_firstbtn).performClick();
		// Running the main looper once is enough for the refusal toast to exist; the screen must
		// still be open afterwards.
		ShadowLooper.idleMainLooper();
		assertEquals("请添加营业执照", ShadowToast.getTextOfLatestToast());
		assertFalse(claim.isFinishing());
	}
}
