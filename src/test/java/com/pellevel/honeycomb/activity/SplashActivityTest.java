/*
 * Checks where the launcher screen routes: after two seconds of main-looper time it finishes,
 * starts UpdateService, and opens the new-features guide, UserGuideActivity or
 * ModulesListActivity. The guide is skipped once the default preferences hold guideCode equal to
 * the app's versionName. The modules list is chosen when UserDataManager has a user id. Before
 * each test the stored user is cleared and the singleton released, and after each test the session
 * is finished.
 */
package com.pellevel.honeycomb.activity;

import static com.pellevel.honeycomb.tools.Session.finish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.newfeaturesguide.NewFeaturesGuideActivity;
import com.pellevel.honeycomb.update.UpdateService;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The app's start: the splash routes after 2 s by first run, login state and guide version. */
@RunWith(ApacheHttpTestRunner.class)
public class SplashActivityTest {
    /**
     * Holds the Robolectric application, whose default preferences and package info decide the
     * route.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void waitForTheApp() throws Exception {
        finish();
    }

    @Before
    public void forgetUser() {
        // clearUser runs on the current instance before release, so a user saved by an earlier
        // test cannot steer the route.
        UserDataManager.getInstance().clearUser();
        UserDataManager.release();
    }

    private String version() throws Exception {
        return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
    }

    private void guideSeen() throws Exception {
        // commit() writes synchronously, so the splash screen built next already sees the guide as
        // seen.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("guideCode", version()).commit();
    }

    /** Starts the launcher screen, lets its 2 s pass, and returns what it started. */
    private Intent route() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Not finishing before the delay and finishing after idling two seconds pins the wait to
        // that delay.
        assertFalse(splash.isFinishing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        // Every route starts UpdateService, whichever screen comes next.
        assertEquals(UpdateService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsTheGuideWhichRecordsGuideCode() throws Exception {
        Intent next = route();
        assertEquals(NewFeaturesGuideActivity.class.getName(), next.getComponent().getClassName());
        // Building the guide screen is what records guideCode. After that, shouldShowGuide returns
        // false for the same version.
        Robolectric.buildActivity(NewFeaturesGuideActivity.class, next).setup();
        assertEquals(version(), PreferenceManager.getDefaultSharedPreferences(app).getString("guideCode", null));
        assertFalse(NewFeaturesGuideActivity.shouldShowGuide(app));
    }

    @Test
    public void loggedOutGoesToUserGuide() throws Exception {
        guideSeen();
        assertEquals(UserGuideActivity.class.getName(), route().getComponent().getClassName());
    }

    @Test
    public void loggedInGoesToModulesList() throws Exception {
        guideSeen();
        UserDataManager.getInstance().setUserId("1");
        Intent next = route();
        assertEquals(ModulesListActivity.class.getName(), next.getComponent().getClassName());
        // The flag is tested with a bit mask, because the intent may carry other flags as well.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
