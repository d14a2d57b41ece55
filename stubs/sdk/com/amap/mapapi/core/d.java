// Stand-in for the map SDK (com.amap.mapapi), which no registry serves: members the app calls only.
package com.amap.mapapi.core;

/**
 * Stand-in for the map SDK's coordinate pair: a the longitude, b the latitude, in degrees.
 */
public class d {
	public double a;
	public double b;

	public d(double a, double b) {
		this.a = a;
		this.b = b;
	}
}
