/*
 * Thread that prepares its own Looper so a Toast can be shown away from the main thread. It reads
 * the message from CrashReporter.lastCrash, and loop() keeps the thread running afterwards.
 */
package com.pellevel.honeycomb.crash;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

class ErrorToastThread extends Thread
{
	private final Context context;

	ErrorToastThread(Context context)
	{
		super();
		this.context = context;
	}
	
	@Override
	public void run()
	{
		Looper.prepare();
		Toast.makeText(context, "出错啦:"
				+ CrashReporter.lastCrash.getMessage(), Toast.LENGTH_SHORT).show();
		Looper.loop();
	}
}
