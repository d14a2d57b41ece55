/*
 * Stores the throwable as the shared lastCrash before starting ErrorToastThread, which reads it
 * for the toast, then logs the message and prints the stack trace.
 */
package com.pellevel.honeycomb.crash;

import android.content.Context;
import android.util.Log;

public class CrashReporter
{
	static CrashInfo lastCrash = null;

	public static void reportCrash(Throwable e, Context context)
	{
		lastCrash = new CrashInfo(e);
		Log.e("ExError", String.valueOf(lastCrash.getMessage()));
		ErrorToastThread et = new ErrorToastThread(context);
		et.start();
		e.printStackTrace(); // 在控制台打印异常栈
	}

}
