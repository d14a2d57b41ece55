// Stand-in for the map SDK (com.amap.mapapi), which no registry serves: members the app calls only.
package com.amap.mapapi.b;

import com.amap.mapapi.core.GeoPoint;

/**
 * Stand-in for the map SDK's route request ends: a the start, b the destination.
 */
public class e {
	final GeoPoint a;
	final GeoPoint b;

	public e(GeoPoint a, GeoPoint b) {
		this.a = a;
		this.b = b;
	}
}
