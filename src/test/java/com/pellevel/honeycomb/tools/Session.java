package com.pellevel.honeycomb.tools;

import static org.junit.Assert.assertTrue;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.bean.Customer;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import org.robolectric.shadows.ShadowLooper;
import stubserver.StubServer;

/** For tests of screens that reach the server stand-in: a signed-in user, and waiting for the app's threads. */
public final class Session {
    /** Starts the server stand-in and signs a new user in (an e-mail sign-up needs no texted captcha). */
    public static Customer signIn(String name) throws Exception {
        StubServer.start();
        // a new session on this device: what an earlier test stored (drafts, shop history) is gone
        UserDataManager.release();
        Customer c = HoneycombClient.getInstance().register("u" + System.nanoTime() + "@example.com", null, "secret", name, null, -1);
        UserDataManager.getInstance().setUserId(c.getCustomerId());
        return c;
    }

    /** Runs the main looper and gives the TaskQueue thread time until the condition holds (10 s at most). */
    public static void until(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", done.call());
    }

    /** Lets the main looper and the TaskQueue threads run for a second. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private Session() {
    }
}
