// Stand-in for the map SDK (com.amap.mapapi), which no registry serves: members the app calls only.
package com.amap.mapapi.map;

/**
 * Stand-in for the map SDK's controller under its readable name: the same controller as f, with
 * setZoom(int) for c(int).
 */
public class MapController extends f {
	MapController(MapView mapView) {
		super(mapView);
	}

	public void setZoom(int zoom) {
		c(zoom);
	}
}
