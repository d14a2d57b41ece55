// Stand-in for the analytics SDK (com.e.a), which no registry serves: members the app calls only.
package com.e.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK's agent, under the obfuscated name the app calls: the page events
 * (a(Context,String)) and the lifecycle calls (a pause, b resume, c and d on create) are only
 * recorded in the log. The app's own events go to its MobclickAgent, which knows only those.
 */
public class a_2 {
	private static final String TAG = "analytics";

	public static void a(Context context, String eventId) {
		Log.v(TAG, "event " + eventId);
	}

	public static void a(Context context) {
		Log.v(TAG, "pause " + context.getClass().getName());
	}

	public static void b(Context context) {
		Log.v(TAG, "resume " + context.getClass().getName());
	}

	public static void c(Context context) {
		Log.v(TAG, "create " + context.getClass().getName());
	}

	public static void d(Context context) {
		Log.v(TAG, "start " + context.getClass().getName());
	}
}
