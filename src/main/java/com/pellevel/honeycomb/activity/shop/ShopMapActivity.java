/*
 * Shows one shop, passed in the "shop" intent extra, on a map. It converts the shop's coordinates
 * to integer GeoPoint units, centres the map there and adds a ShopMapOverlay marker. It also
 * starts its own LocationClient, which feeds MyLocationListener. onClick handles three buttons:
 * the route search queued on TaskQueue, returning to the shop, and returning to the user's point.
 * The map's item callbacks do nothing.
 */
package com.pellevel.honeycomb.activity.shop;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.map.MapView;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseHoneycombActivity;
import com.pellevel.honeycomb.serializable.bean.Shop;
import com.pellevel.honeycomb.utils.TaskQueue;

public class ShopMapActivity extends BaseHoneycombActivity implements
		com.amap.mapapi.map.x {

	MapView mapView;

	private Shop shop;

	LocationClient locationClient;

	/**
	 * Controller used to zoom and move the map.
	 */
	private com.amap.mapapi.map.f mapController;

	/**
	 * The user's position on the map.
	 */
	GeoPoint userPoint;
	
	GeoPoint shopPoint;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.actionbar_right_third_layout:// 路线查询
			TaskQueue.getInstance()
					.enqueue(true, new RouteSearchCallback(ShopMapActivity.this),
							null);
			break;
		case R.id.shop_position_view:// 回到商户的位置
			mapController.a(shopPoint);
			break;

		case R.id.user_position_view:// 用户的位置

			// Until userPoint is set, this button does nothing.
			if (userPoint != null) {
				mapController.a(userPoint);
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// ----------------------actionbar------------------------
		setRightText("获取路线");
		setRightTextListener(this);
		
		setActionBarTitles("地图", null);

		// The extra must be present; a null shop fails at the getLatitude call below.
		shop = (Shop) getIntent().getSerializableExtra("shop");

		mapView = (MapView) findViewById(R.id.shop_mapview);
		mapView.setMapMoveEnable(true);
		mapController = mapView.getController();
		mapController.c(14);
		// Degrees are scaled by a million and truncated to int; for example, a latitude of 31.5
		// becomes 31500000.
		int wantLatitude = (int) (shop.getLatitude() * 1000 * 1000);
		int wantLongitude = (int) (shop.getLongitude() * 1000 * 1000);
		shopPoint = new GeoPoint(wantLatitude, wantLongitude);
		Log.e("数据", "mShop.getLatitude()=" + shop.getLatitude());
		Log.e("数据", "mShop.getLongitude()=" + shop.getLongitude());
		mapController.b(shopPoint);
		// ----------------小点------------------------------

		Drawable drawable = getResources().getDrawable(R.drawable.marker_pin);

		// Without bounds a Drawable draws nothing, so the pin gets its intrinsic size here.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
		// The overlay gets the same integer coordinates as shopPoint, and it needs a non-null
		// address.
		mapView.getOverlays().add(new ShopMapOverlay(drawable,ShopMapActivity.this, wantLatitude, wantLongitude, shop
				.getAddress().toString()));
		mapController.a(shopPoint);
		findViewById(R.id.user_position_view).setOnClickListener(this);
		findViewById(R.id.shop_position_view).setOnClickListener(this);

		// 获取当前定位
		locationClient = new LocationClient(this);
		LocationClientOption locationOption = new LocationClientOption();
		locationOption.a(true);
		locationOption.b("detail");
		locationOption.a("gcj02");
		locationOption.a(5000);

		locationClient.b(new MyLocationListener(this));
		 locationClient.c();
	}

	@Override
	public void a(MapView view, com.amap.mapapi.map.y item, int index, GeoPoint point) {

	}

	/**
	 * Returns false.
	 */
	@Override
	public boolean a(MapView view, com.amap.mapapi.map.y item, int index, int value) {
		return false;
	}

	@Override
	public void b(MapView view, com.amap.mapapi.map.y item, int index, GeoPoint point) {

	}

	@Override
	public void c(MapView view, com.amap.mapapi.map.y item, int index, GeoPoint point) {

	}

}
