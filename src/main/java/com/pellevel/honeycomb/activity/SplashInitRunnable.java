/*
 * Runs the splash activity's server-config fetch and then its routing, in that order, on one
 * thread.
 */
package com.pellevel.honeycomb.activity;

class SplashInitRunnable implements Runnable {
	
	final SplashActivity activity;

	SplashInitRunnable(final SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.fetchServerConfig();
		
		activity.routeToNextScreen();
	}

}
