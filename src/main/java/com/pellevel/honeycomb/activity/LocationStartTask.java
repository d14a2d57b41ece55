/*
 * Takes the shared client from MyApplication, passes b a new LocationListener2 bound to this task
 * and to that same client, then calls c. The listener keeps the client so it can call it again
 * when a result arrives.
 */
package com.pellevel.honeycomb.activity;

import com.baidu.location.e;
import com.pellevel.honeycomb.MyApplication;
import com.pellevel.honeycomb.utils.ResultCallback;

class LocationStartTask implements ResultCallback {

	final SplashActivity activity;

	LocationStartTask(final SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(final Object result) {
		final e ourLocationClient = MyApplication.getInstance().locationClient;
		ourLocationClient.b(new LocationListener2(this, ourLocationClient));
		ourLocationClient.c();
	}

}
