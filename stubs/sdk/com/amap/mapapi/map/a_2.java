// Stand-in for the map SDK (com.amap.mapapi), which no registry serves: members the app calls only.
package com.amap.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.amap.mapapi.core.OverlayItem;

import java.util.ArrayList;

/**
 * Stand-in for the map SDK's overlay of marker items, under the obfuscated name the app calls: a
 * subclass gives a() the number of items and a(int) each item; b() takes them in, and
 * a(Canvas, MapView, boolean) draws the marker at each item's point. a(Drawable) puts a marker's
 * bottom centre on its point.
 */
public abstract class a_2 {
	private final Drawable marker;
	private final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

	public a_2(Drawable marker) {
		this.marker = marker;
	}

	public static Drawable a(Drawable marker) {
		int width = marker.getIntrinsicWidth();
		int height = marker.getIntrinsicHeight();
		marker.setBounds(-width / 2, -height, width - width / 2, 0);
		return marker;
	}

	public abstract int a();

	protected abstract OverlayItem a(int index);

	protected void b() {
		items.clear();
		int count = a();
		for (int i = 0; i < count; i++) {
			items.add(a(i));
		}
	}

	public void a(Canvas canvas, MapView mapView, boolean shadow) {
		for (OverlayItem item : items) {
			Point point = mapView.getProjection().toPixels(item.getPoint(), null);
			canvas.save();
			canvas.translate(point.x, point.y);
			marker.draw(canvas);
			canvas.restore();
		}
	}
}
