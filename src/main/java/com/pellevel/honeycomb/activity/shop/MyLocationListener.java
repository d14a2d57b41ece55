/*
 * Receives a location update and turns it into a GeoPoint stored as the activity's userPoint. When
 * mapView exists, it adds a marker overlay at that point. It then calls c(this) and d() on
 * locationClient.
 */
package com.pellevel.honeycomb.activity.shop;

import android.graphics.drawable.Drawable;

import com.amap.mapapi.core.GeoPoint;
import com.pellevel.honeycomb.R;

/**
 * @类名 MyLocationListener.java
 * @描述 用户位置监听器
 */
class MyLocationListener implements com.baidu.location.c {	
	final ShopMapActivity activity;

	MyLocationListener(ShopMapActivity act){
		activity = act;
	}
	@Override
	public void a(com.baidu.location.a_2 location) {
		
		// The doubles from b() and a() are multiplied by 1,000,000 and truncated to int for
		// GeoPoint, so 31.2345678 becomes 31234567.
		int uLatitude = (int)(location.b() * 1000.0 * 1000.0); 
		int uLongitude = (int)(location.a() * 1000.0 * 1000.0); 
		GeoPoint uPoint = new GeoPoint(uLatitude, uLongitude); 
		activity.userPoint = uPoint;
		Drawable uDrawable = activity.getResources().getDrawable(R.drawable.mylocation); 
		uDrawable.setBounds(0, 0, uDrawable.getIntrinsicWidth(), uDrawable.getIntrinsicHeight()); 
		if (activity.mapView != null) {
			activity.mapView.getOverlays().add(new ShopMapOverlay(uDrawable,activity,uLatitude, uLongitude,"我的位置")); 
		}
		// 只定位一次，随后注销监听并停止定位
		activity.locationClient.c(this);
		activity.locationClient.d();
	}

	@Override
	public void b(com.baidu.location.a_2 location) {

	}
}
