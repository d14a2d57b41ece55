package com.pellevel.honeycomb.tools;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.utils.TaskQueue;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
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

    /**
     * Runs the main looper and gives the app's threads time until the condition holds (10 s at most), then until
     * the work that set it has ended too: a worker sets a field before the main thread's step that follows it.
     */
    public static void until(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", done.call());
        finish();
    }

    /**
     * Waits until the app's background work has ended, running what it posts to the main looper (30 s at most):
     * for the tests that start it, before they end, so that nothing of theirs lands in the next test.
     */
    public static void finish() throws Exception {
        for (int i = 0; ; i++) {
            String busy = busy();
            if (busy == null) {
                return;
            }
            assertTrue("still running: " + busy, i < 1500);
            Thread.sleep(20);
        }
    }

    /**
     * Runs the main looper, then names what still works: a task queued for the TaskQueue, a thread (but this one)
     * in the app's code or starting a pooled task, or a looper with work; null when there is none.
     */
    private static String busy() {
        ShadowLooper.idleMainLooper();
        Object queue = ReflectionHelpers.getStaticField(TaskQueue.class, "instance");
        List<?> tasks = queue == null ? new ArrayList<>() : ReflectionHelpers.getField(queue, "taskList");
        synchronized (tasks) { // a TaskQueue worker waiting for a task stays so meanwhile
            if (!tasks.isEmpty()) {
                return "TaskQueue";
            }
            for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
                if (e.getKey() != Thread.currentThread() && busy(e.getKey(), e.getValue())) {
                    return e.getKey().getName();
                }
            }
        }
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (!shadowOf(looper).isIdle() && looper.getThread().isAlive()) {
                return looper.getThread().getName();
            }
        }
        return null;
    }

    /** A TaskQueue worker waiting for a task is idle; a looper's thread is left to the looper's check. */
    private static boolean busy(Thread thread, StackTraceElement[] stack) {
        boolean pooled = false;
        for (int i = 0; i < stack.length; i++) {
            String c = stack[i].getClassName();
            if (c.equals("android.os.Looper")) {
                return false;
            }
            if (c.startsWith("com.pellevel.") || c.startsWith("app.")) {
                return !c.endsWith(".TaskWorker") || i == 0 || !stack[i - 1].getMethodName().equals("wait");
            }
            if (c.equals("java.util.concurrent.ThreadPoolExecutor")) {
                if (stack[i].getMethodName().equals("getTask")) {
                    return false;
                }
                pooled = true;
            }
        }
        return pooled || stack.length == 0 && !thread.isDaemon();
    }

    private Session() {
    }
}
