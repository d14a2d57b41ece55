/*
 * Builds the camera demo with no intent and, once the touch controller is set, checks that the
 * camera view sits directly in the container and holds two saved images.
 */
package com.pellevel.honeycomb.camera;

import static com.pellevel.honeycomb.tools.Session.finish;
import static com.pellevel.honeycomb.tools.Session.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The camera demo, which nothing in the app starts (job I2): two stacked images under the touch controller. */
@RunWith(RobolectricTestRunner.class)
public class CameraDemoActivityTest {
    @After
    public void waitForTheApp() throws Exception {
        finish();
    }

    @Test
    public void demoStacksTwoImages() throws Exception {
        CameraDemoActivity screen = Robolectric.buildActivity(CameraDemoActivity.class).setup().get();
        // The controller is set after setup, so the poll ensures the views are in place.
        until(() -> screen.touchController != null);
        assertSame(screen.container, screen.cameraView.getParent());
        assertEquals(2, screen.cameraView.getmCameraImgSave().size());
    }
}
