package com.pellevel.honeycomb.activity.shop;

/**
 * Runnable that LocateClickListener posts to the UI thread; it calls the location client's c().
 */
class StopLocationRunnable implements Runnable {
	
	final LocateClickListener parent;
	
	StopLocationRunnable(LocateClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		parent.activity.locationClient.c();
	}
	
}
