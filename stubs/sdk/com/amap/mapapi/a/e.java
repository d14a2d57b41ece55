// Stand-in for the map SDK (com.amap.mapapi), which no registry serves: members the app calls only.
package com.amap.mapapi.a;

import android.location.Location;
import android.location.LocationListener;

/**
 * Stand-in for the map SDK's location request record (beside the app's c and d, which use it): a
 * the interval in ms, b the distance in m, c the listener, d when it was last served, e whether it
 * is due, f the position last sent.
 */
class e {
	long a;
	float b;
	LocationListener c;
	long d;
	boolean e;
	Location f;

	e(long a, float b, LocationListener c) {
		this.a = a;
		this.b = b;
		this.c = c;
	}
}
