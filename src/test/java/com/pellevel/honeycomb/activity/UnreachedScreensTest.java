/*
 * Exercises two screens directly under Robolectric. The first test checks that MainActivity's
 * start button, and not the creation of the screen, sets HoneycombClient's static instance field,
 * reading it through reflection. The second test answers RegisterStartTestActivity's image pick
 * with a real PNG file and checks that both image views get it as a bitmap background.
 */
package com.pellevel.honeycomb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.api.HoneycombClient;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** The old start page and the photo-pick test screen, which nothing in the app starts (jobs I1, I3). */
@RunWith(ApacheHttpTestRunner.class)
public class UnreachedScreensTest {
    @Test
    public void startButtonInitialisesTheApiClient() {
        // Clears the singleton field by reflection, so the test can see whether the screen itself
        // creates the client.
        ReflectionHelpers.setStaticField(HoneycombClient.class, "instance", null);
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The field is still null after setup, so building the screen alone does not create the
        // client.
        assertNull(ReflectionHelpers.getStaticField(HoneycombClient.class, "instance"));
        screen.findViewById(R.id.button_start).performClick();
        assertNotNull(ReflectionHelpers.getStaticField(HoneycombClient.class, "instance"));
    }

    @Test
    public void pickedPhotoFillsBothImages() throws Exception {
        RegisterStartTestActivity screen = Robolectric.buildActivity(RegisterStartTestActivity.class).setup().get();
        screen.findViewById(R.id.selectImageBtn).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // A temporary file stands in for the picked photo. Its URI is returned in the result like
        // a gallery pick.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 60 by 40 bitmap is written as PNG, so a width of 60 on the first image view shows
            // the picked file was decoded.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(60, ((BitmapDrawable) screen.findViewById(R.id.imageView1).getBackground()).getBitmap().getWidth());
        assertTrue(screen.findViewById(R.id.imageView2).getBackground() instanceof BitmapDrawable);
    }
}
