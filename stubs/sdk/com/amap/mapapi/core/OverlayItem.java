// Stand-in for the map SDK (com.amap.mapapi), which no registry serves: members the app calls only.
package com.amap.mapapi.core;

/**
 * Stand-in for the map SDK's marker item: a point with a title and a snippet; b() gives the title,
 * c() and getPoint() the point.
 */
public class OverlayItem {
	private final GeoPoint point;
	private final String title;
	private final String snippet;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
		this.title = title;
		this.snippet = snippet;
	}

	public String b() {
		return title;
	}

	public GeoPoint c() {
		return point;
	}

	public GeoPoint getPoint() {
		return point;
	}
}
