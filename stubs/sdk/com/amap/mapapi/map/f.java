// Stand-in for the map SDK (com.amap.mapapi), which no registry serves: members the app calls only.
package com.amap.mapapi.map;

import com.amap.mapapi.core.GeoPoint;

/**
 * Stand-in for the map SDK's controller, under the obfuscated name the app calls: a(GeoPoint)
 * moves to a point (at once: a map is a renderer, so there is no animation), b(GeoPoint) sets the
 * centre, c(int) the zoom level. The state is the MapView's.
 */
public class f {
	private final MapView mapView;

	f(MapView mapView) {
		this.mapView = mapView;
	}

	public void a(GeoPoint point) {
		b(point);
	}

	public void b(GeoPoint point) {
		mapView.center = point;
		mapView.invalidate();
	}

	public void c(int zoom) {
		mapView.zoom = zoom;
		mapView.invalidate();
	}
}
