// Stand-in for the map SDK (com.amap.mapapi), which no registry serves: members the app calls only.
package com.amap.mapapi.map;

import com.amap.mapapi.core.GeoPoint;

/**
 * Stand-in for the map SDK's handler of the user's drags and taps on a route overlay y (a, b, c
 * with the point; a with an event code answers whether it was handled).
 */
public interface x {
	void a(MapView mapView, y overlay, int index, GeoPoint point);

	boolean a(MapView mapView, y overlay, int index, int event);

	void b(MapView mapView, y overlay, int index, GeoPoint point);

	void c(MapView mapView, y overlay, int index, GeoPoint point);
}
