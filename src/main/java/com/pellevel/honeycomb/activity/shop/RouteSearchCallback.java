/*
 * Uses the activity's userPoint and shopPoint as the two ends of a route request. If the search
 * returns any result, it builds an overlay from the first one and hands it the activity and
 * mapView.
 */
package com.pellevel.honeycomb.activity.shop;

import com.amap.mapapi.core.GeoPoint;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.util.List;

/**
 * @类名 RouteSearchCallback.java
 * @描述 路线检索回调
 */
class RouteSearchCallback implements ResultCallback {
	final ShopMapActivity activity;

	RouteSearchCallback(ShopMapActivity act){
		activity = act;
	}
	@Override
	public void onResult(Object result) {
		// userPoint is written by MyLocationListener, so this callback relies on a location fix
		// having arrived before it runs.
		GeoPoint myLoc = activity.userPoint;
		GeoPoint shopLoc = activity.shopPoint;
		// 设置起点和终点
		com.amap.mapapi.b.e fromAndTo = new com.amap.mapapi.b.e(myLoc, shopLoc);
		try {
		// 计算路线
		List lists = com.amap.mapapi.b.d.a(activity,
		fromAndTo, 10);
		// 将第一条路线转换为覆盖物并加入地图
		if (lists.size() > 0) {
		com.amap.mapapi.map.y routeOverlay = new com.amap.mapapi.map.y(
		activity, (com.amap.mapapi.b.d) lists.get(0));
		routeOverlay.a(activity); 
		routeOverlay.a(activity.mapView); 
		}
		} catch (com.amap.mapapi.core.a_2 e) {
			// A failed search is only printed, and the callback returns without adding anything to
			// the map.
			e.printStackTrace();
		}
	}
}
