// Stand-in for the push service's client library (com.google.android.gcm), which no registry serves: members the app calls only.
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the push service's client library. Push is a service that sends to devices, so this
 * plays the service's part on the device: register (a(Context,String)) makes a new registration id
 * and unregister (a(Context)) drops it, each answering with the registration intent that
 * GCMBroadcastReceiver hands to the app's GCMIntentService. The id is kept in the app's
 * c2dm_preference file, where GCMIntentService clears it on an error.
 */
public final class GCMRegistrar {
	static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	static final String PREFERENCES = "c2dm_preference";
	static final String KEY_REGISTRATION_ID = "dm_registration";

	private GCMRegistrar() {
	}

	public static String getRegistrationId(Context context) {
		return preferences(context).getString(KEY_REGISTRATION_ID, "");
	}

	public static String d(Context context) {
		return getRegistrationId(context);
	}

	public static void register(Context context, String senderId) {
		answer(context, "registration_id", UUID.randomUUID().toString());
	}

	public static void a(Context context, String senderId) {
		register(context, senderId);
	}

	public static void a(Context context) {
		answer(context, "unregistered", context.getPackageName());
	}

	static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	private static void answer(Context context, String key, String value) {
		Intent intent = new Intent(ACTION_REGISTRATION);
		intent.setPackage(context.getPackageName());
		intent.addCategory(context.getPackageName());
		intent.putExtra(key, value);
		context.sendBroadcast(intent);
	}
}
