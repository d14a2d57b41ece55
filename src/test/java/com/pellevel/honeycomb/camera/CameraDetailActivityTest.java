/*
 * Follows an avatar change end to end. A signed-up user opens the profile editor and picks the
 * album item, and the relay intent builds CameraDetailActivity, which asks for content. The test
 * writes a 300x200 PNG, returns it, builds the crop screen from the started intent, saves, and
 * hands the crop's result back. The profile then shows a 120x120 bitmap, and saving stores a
 * picture URL on the server and in UserDataManager.
 */
package com.pellevel.honeycomb.camera;

import static com.pellevel.honeycomb.tools.Session.finish;
import static com.pellevel.honeycomb.tools.Session.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.activity.Accounts;
import com.pellevel.honeycomb.activity.UserInfoEditActivity;
import com.pellevel.honeycomb.activity.UserInfoEditActivityTest;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.utils.crop.CropImage;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** H3: the avatar picked from the album is cropped to the requested size and handed back to the profile. */
@RunWith(ApacheHttpTestRunner.class)
public class CameraDetailActivityTest {
    @After
    public void forgetUser() throws Exception {
        finish();
        UserDataManager.release();
    }

    @Test
    public void albumPictureIsCroppedAndBecomesTheAvatar() throws Exception {
        Customer me = Accounts.signUp("secret1", null);
        UserInfoEditActivity edit = UserInfoEditActivityTest.edit();
        edit.findViewById(R.id.uie_iv_head_overlay).performClick();
        // Item 0 of the dialog must be the album choice, as the requestalbum extra checked next
        // shows.
        shadowOf(Accounts.dialog()).clickOnItem(0);
        Intent relay = shadowOf(edit).getNextStartedActivity();
        assertTrue(relay.getBooleanExtra("requestalbum", false));
        CameraDetailActivity detail = Robolectric.buildActivity(CameraDetailActivity.class, relay).setup().get();

        IntentForResult album = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        // The photo is written to the detail screen's cache directory and returned as a file Uri,
        // as a gallery would.
        File photo = new File(detail.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is answered with the same intent that was started for result, so the request
        // code matches.
        shadowOf(detail).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent cropping = shadowOf(detail).getNextStartedActivity();
        CropImage crop = Robolectric.buildActivity(CropImage.class, cropping).setup().get();
        crop.findViewById(R.id.crop_save).performClick();
        // The crop's own result code and intent are forwarded unchanged; the detail screen
        // finishes on them.
        shadowOf(detail).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertTrue(detail.isFinishing());

        Bitmap avatar = ((BitmapDrawable) ((ImageView) edit.findViewById(R.id.uie_iv_head)).getDrawable()).getBitmap();
        // The 300x200 picture comes back at 120x120 on both sides.
        assertEquals(120, avatar.getWidth());
        assertEquals(120, avatar.getHeight());
        edit.findViewById(R.id.actionbar_right_firstbtn).performClick();
        // The save finishes the editor only after the upload, so the poll waits for it.
        until(() -> edit.isFinishing());
        Customer saved = (Customer) HoneycombClient.getInstance().getCustomer(me.getCustomerId()).getCustomers().get(0);
        assertTrue(saved.getPictureUrl() != null);
        assertEquals(saved.getPictureUrl(), UserDataManager.getInstance().getUserPicUrl());
    }
}
