// Stand-in for the map SDK (com.amap.mapapi), which no registry serves: members the app calls only.
package com.amap.mapapi.map;

import android.graphics.Point;

import com.amap.mapapi.core.GeoPoint;

/**
 * Stand-in for the map SDK's projection: turns points into the MapView's pixels and back, by the
 * Mercator projection of a world 256 * 2^zoom pixels wide, with the map's centre in the middle of
 * the view. a(x, y) is fromPixels(x, y).
 */
public class Projection {
	private final MapView mapView;

	Projection(MapView mapView) {
		this.mapView = mapView;
	}

	private double worldSize() {
		return 256.0 * Math.pow(2, mapView.zoom);
	}

	private double worldX(int longitudeE6) {
		return (longitudeE6 / 1E6 + 180) / 360 * worldSize();
	}

	private double worldY(int latitudeE6) {
		double sin = Math.sin(Math.toRadians(latitudeE6 / 1E6));
		return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize();
	}

	public Point toPixels(GeoPoint point, Point out) {
		if (out == null) {
			out = new Point();
		}
		GeoPoint center = mapView.center;
		out.x = (int) Math.round(worldX(point.a()) - worldX(center.a()) + mapView.getWidth() / 2.0);
		out.y = (int) Math.round(worldY(point.b()) - worldY(center.b()) + mapView.getHeight() / 2.0);
		return out;
	}

	public GeoPoint fromPixels(int x, int y) {
		GeoPoint center = mapView.center;
		double wx = worldX(center.a()) + x - mapView.getWidth() / 2.0;
		double wy = worldY(center.b()) + y - mapView.getHeight() / 2.0;
		double longitude = wx / worldSize() * 360 - 180;
		double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / worldSize()))));
		return new GeoPoint((int) Math.round(latitude * 1E6), (int) Math.round(longitude * 1E6));
	}

	public GeoPoint a(int x, int y) {
		return fromPixels(x, y);
	}
}
