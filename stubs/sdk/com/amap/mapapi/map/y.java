// Stand-in for the map SDK (com.amap.mapapi), which no registry serves: members the app calls only.
package com.amap.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.core.OverlayItem;

import java.util.List;

/**
 * Stand-in for the map SDK's route overlay: draws a route of b.d as a line through its points,
 * with a round marker at each. a(MapView) puts it on a map; a(x) takes the handler of the user's
 * drags on the route, which this plain map does not have.
 */
public class y extends a_2 {
	private final List<GeoPoint> points;

	public y(Context context, com.amap.mapapi.b.d route) {
		super(marker());
		points = route.a;
		b();
	}

	private static ShapeDrawable marker() {
		ShapeDrawable marker = new ShapeDrawable(new OvalShape());
		marker.getPaint().setColor(0xff2a7ae2);
		marker.setBounds(-8, -8, 8, 8);
		return marker;
	}

	@Override
	public int a() {
		return points.size();
	}

	@Override
	protected OverlayItem a(int index) {
		return new OverlayItem(points.get(index), index == 0 ? "起点" : "终点", "");
	}

	public void a(x handler) {
	}

	public void a(MapView mapView) {
		mapView.getOverlays().add(this);
		mapView.invalidate();
	}

	@Override
	public void a(Canvas canvas, MapView mapView, boolean shadow) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xff2a7ae2);
		paint.setStrokeWidth(4);
		Point from = null;
		for (GeoPoint point : points) {
			Point to = mapView.getProjection().toPixels(point, null);
			if (from != null) {
				canvas.drawLine(from.x, from.y, to.x, to.y, paint);
			}
			from = to;
		}
		super.a(canvas, mapView, shadow);
	}
}
