/*
 * Map overlay holding one marker for a shop. The constructor builds a single OverlayItem titled
 * with the shop name at the given integer latitude and longitude. Drawing writes that title in
 * black above and left of the projected point before the parent class draws.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.core.OverlayItem;
import com.amap.mapapi.map.MapView;
import com.amap.mapapi.map.Projection;
import com.amap.mapapi.map.a_2;

class ShopMapOverlay extends a_2
{
	private Drawable marker;
	private Context context;
	private int geoLatitude;
	private int geoLongitude;
	private OverlayItem item;

	public ShopMapOverlay(Drawable marker, Context context, int geoLatitude, int geoLongitude, String shopName)
	{
		super(a(marker));
		this.marker = marker;
		this.context = context;
		this.geoLatitude = geoLatitude;
		this.geoLongitude = geoLongitude;
		
		GeoPoint point = new GeoPoint(geoLatitude, geoLongitude);
		item = new OverlayItem(point, shopName, "point1");
		
		
		b();
	}

	@Override
	public int a()
	{
		// There is exactly one item, so a(int) below returns the same item for any index.
		return 1;
	}

	@Override
	protected OverlayItem a(int idx)
	{
		return item;
	}

	@Override
	public void a(Canvas canvas, MapView mapView, boolean shadow)
	{
		Projection mapProjection = mapView.getProjection();
		
	    String text = item.b();
		Point p = mapProjection.toPixels(item.getPoint(), null);
		Paint paint = new Paint();
		paint.setColor(0xff000000);
		// 设置了字体大小
		paint.setTextSize(15);
		// The label sits 30 px left of and 25 px above the projected point, drawn at text size 15.
		canvas.drawText(text, p.x - 30, p.y - 25, paint);
		super.a(canvas, mapView, shadow);
		a(marker);
	}

}
