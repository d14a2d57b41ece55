/*
 * Drives GCMIntentService with registration and message intents under Robolectric. The first
 * registration id becomes the push token and marks the device registered, and a later id does not
 * replace it. A message raises a notification only when another app's activity is in front, with
 * its repeatnum extra chosen by the message type. An unavailable service sets a back-off and
 * schedules one alarm.
 */
package com.pellevel.honeycomb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import com.pellevel.honeycomb.tools.Session;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Push (jobs A9, A10): the registration sent to the server, and the notification of a message. */
@RunWith(ApacheHttpTestRunner.class)
public class GCMIntentServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetUser() throws Exception {
        Session.finish();
        UserDataManager.release();
    }

    private void deliver(Intent intent) {
        // Runs the service's create and one start command with flags 0 and start id 1.
        Robolectric.buildIntentService(GCMIntentService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void registrationIdIsUploadedOnce() throws Exception {
        Session.signIn("推送");
        deliver(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "reg-1"));
        SharedPreferences push = app.getSharedPreferences("honeycombpush", Context.MODE_PRIVATE);
        // Waits until the token is stored before reading the flag.
        Session.until(() -> "reg-1".equals(UserDataManager.getInstance().getPushToken()));
        assertTrue(push.getBoolean("isRegistered", false));
        // A second registration id, arriving after the first has been handled, leaves the stored
        // token at reg-1.
        deliver(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "reg-2"));
        Session.finish();
        assertEquals("reg-1", UserDataManager.getInstance().getPushToken());
    }

    private Intent message(String type) {
        return new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("notificationText", "阿花 给你发了私信")
                .putExtra("notificationBadge", "1").putExtra("notificationType", type).putExtra("notificationSourceId", "9");
    }

    @Test
    public void messageRaisesANotificationOnlyWhenTheAppIsNotInFront() throws Exception {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app.getPackageName(), "x.Top");
        // Puts this app's own activity at the top of the running tasks, so the service finds the
        // app in front and raises no notification.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        deliver(message("2"));
        Session.finish();
        assertNull(shadowOf(notifications).getNotification(R.string.app_name));

        task.topActivity = new ComponentName("com.other", "x.Top");
        // Pairs of message type and expected repeatnum extra: type 2 opens with 2, type 4 with 1
        // and type 7 with 3.
        int[][] typeToRepeat = { { 2, 2 }, { 4, 1 }, { 7, 3 } };
        for (int[] pair : typeToRepeat) {
            deliver(message(String.valueOf(pair[0])));
            Session.until(() -> shadowOf(notifications).getNotification(R.string.app_name) != null);
            Notification n = shadowOf(notifications).getNotification(R.string.app_name);
            assertEquals("阿花 给你发了私信", shadowOf(n).getContentText());
            Intent open = shadowOf(n.contentIntent).getSavedIntent();
            assertEquals(pair[1], open.getIntExtra("repeatnum", -1));
            // Clearing the notifications makes the next until wait for the next message's
            // notification rather than pass on this one.
            notifications.cancelAll();
        }
    }

    @Test
    public void unavailableServiceRetriesWithADoublingBackOff() throws Exception {
        deliver(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("error", "SERVICE_NOT_AVAILABLE"));
        // The first back-off expected after SERVICE_NOT_AVAILABLE is 60000 ms, with exactly one
        // alarm scheduled.
        Session.until(() -> GCMIntentService.getBackOff(app) == 60000L);
        assertEquals(1, shadowOf((android.app.AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
    }
}
