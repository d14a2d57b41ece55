// Stand-in for the map SDK (com.amap.mapapi), which no registry serves: members the app calls only.
package com.amap.mapapi.core;

/**
 * Stand-in for the map SDK's point: latitude and longitude in millionths of a degree; a() gives
 * the longitude, b() the latitude.
 */
public class GeoPoint {
	private final int latitudeE6;
	private final int longitudeE6;

	public GeoPoint(int latitudeE6, int longitudeE6) {
		this.latitudeE6 = latitudeE6;
		this.longitudeE6 = longitudeE6;
	}

	public int a() {
		return longitudeE6;
	}

	public int b() {
		return latitudeE6;
	}
}
