/*
 * Gates error logging: both logError overloads write to Log.e under one fixed tag only while the
 * static enabled flag is set, and do nothing otherwise.
 */
package com.pellevel.honeycomb.utils;

import android.text.TextUtils;
import android.util.Log;

public class DebugLog {

	public static boolean enabled = false;

	private static String TAG = "PellevelFc";

	public static void logError(CharSequence msg, Throwable throwable) {
		if (!enabled) {
			return;
		}
		if (TextUtils.isEmpty(msg)) {
			Log.e(TAG, "", throwable);
		} else {
			Log.e(TAG, msg.toString(), throwable);
		}
	}

	public static void logError(Throwable throwable) {
		if (!enabled) {
			return;
		}
		// Passing null lands in the empty-message branch, since TextUtils.isEmpty treats null as
		// empty.
		logError(null, throwable);
	}

	public static boolean isEnabled() {
		return enabled;
	}
}
