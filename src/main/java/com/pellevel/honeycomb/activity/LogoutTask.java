/*
 * Sends the given token to the server with insertPushToken and makes no other call. Each failure
 * is printed and reported to CrashReporter with the splash activity's application context.
 */
package com.pellevel.honeycomb.activity;

import java.io.IOException;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

class LogoutTask implements ResultCallback {
	
	final SplashActivity activity;
	/**
	 * Passed to insertPushToken without change.
	 */
	private final String token;

	LogoutTask(final SplashActivity activity, final String token) {
		this.activity = activity;
		this.token = token;
	}
	
	@Override
	public void onResult(final Object result) {
		final HoneycombClient client = HoneycombClient.getInstance();
		
		try {
			client.insertPushToken(token);
		} catch (final ApiException e) {
			e.printStackTrace();
			CrashReporter.reportCrash(e, activity.getApplicationContext());
		} catch (final IOException e) {
			CrashReporter.reportCrash(e, activity.getApplicationContext());
			e.printStackTrace();
		}
	}

}
