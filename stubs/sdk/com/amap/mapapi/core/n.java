// Stand-in for the map SDK (com.amap.mapapi), which no registry serves: members the app calls only.
package com.amap.mapapi.core;

import android.content.Context;

import java.net.Proxy;

/**
 * Stand-in for the map SDK's coordinate correction query to its server. The device's position
 * setting is already in the map's coordinates, so a() gives the point back as it is.
 */
public class n {
	private final d point;

	public n(d point, Context context, Proxy proxy, String key) {
		this.point = point;
	}

	public d a() {
		return new d(point.a, point.b);
	}
}
