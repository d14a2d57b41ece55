/*
 * Opens BindSocialWebsiteActivity under Robolectric and checks that tapping the Sina row starts
 * BindSocialWebsiteWebActivity for a result, with request code 1.
 */
package com.pellevel.honeycomb.activity.bind;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.pellevel.honeycomb.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The Sina bind entry, which nothing in the app starts (job I4). */
@RunWith(RobolectricTestRunner.class)
public class BindSocialWebsiteActivityTest {
    @Test
    public void sinaRowOpensTheBindPageForAResult() {
        BindSocialWebsiteActivity screen = Robolectric.buildActivity(BindSocialWebsiteActivity.class).setup().get();
        screen.findViewById(R.id.bind_sina).performClick();
        // getNextStartedActivityForResult gives back the started intent together with the request
        // code it was started with, so both can be asserted.
        ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(BindSocialWebsiteWebActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(1, next.requestCode);
    }
}
