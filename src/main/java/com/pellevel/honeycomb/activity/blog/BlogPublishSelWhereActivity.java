/*
 * Lets the user pick a map position for a new post and returns the coordinates of the map centre
 * to the caller. initLocation starts a location client with a callback object wrapping this
 * activity. onReceiveLocation either queues a reverse-geocode task for a real fix or falls back to
 * the user's city region, and in both cases centres the map on the point. The continue button
 * reads the point at the centre of the map view, so wherever the user panned is what is returned.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.map.MapController;
import com.amap.mapapi.map.MapView;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.pellevel.honeycomb.MyApplication;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.activity.BaseHoneycombActivity;
import com.pellevel.honeycomb.serializable.bean.Region;
import com.pellevel.honeycomb.statistics.MobclickAgent;
import com.pellevel.honeycomb.utils.RegionRepository;
import com.pellevel.honeycomb.utils.TaskQueue;

public class BlogPublishSelWhereActivity extends BaseHoneycombActivity {
	private MapView mapView;
	private MapController mapController;
	TextView statusText = null;
	// 定位loader
	LocationClient locationClient;
	private BDLocationListener locationListener;
	private Intent intent = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onEventWithValue(MyApplication.getInstance(), "PublishBlog", 2, "HasMap");
		setActionBarTitles("选择位置", null);
		setTitleButtonListener(this, 1);
		setActionBarText("继续", 1);
		intent = getIntent();
		mapView = (MapView) findViewById(R.id.mapview);
		statusText = (TextView) findViewById(R.id.status_text_view);
		Button locButton = (Button) findViewById(R.id.request_location_btn);
		locButton.setOnClickListener(new LocateClickListener(this));
		initLocation();

	}

	/**
	 * Posts the update to the UI thread, so callers need not be on it.
	 */
	private void updateStatusText(final String statusMsg) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				statusText.setText("当前位置:" + statusMsg);
			}
		});
	}

	void setLocationText(String text) {
		runOnUiThread(new LocationTextUpdater(this, text));
	}

	public void onReceiveLocation(BDLocation loc) {
		// A zero from a() counts as a failed fix; a() is read as longitude and b() as latitude.
		if (loc.a() != 0.0) {
			double latitude = loc.b();
			double longtitude = loc.a();

			showLoading();
			TaskQueue.getInstance().enqueue(Boolean.valueOf(false), new ReverseGeocodeTask(this, latitude, longtitude));

		} else {
			// The fallback is the user's city region. If either of its coordinates is -1, a fixed
			// region id is used instead. The chosen values are written back into loc, so the
			// centring below runs the same way.
			RegionRepository regionRepository = new RegionRepository();
			Region region = regionRepository.getRegion(UserDataManager.getInstance().getCityId());
			if (region.getLongitudeValue() == -1 || region.getLatitudeValue() == -1) {
				region = regionRepository.getRegion(110100);
			}
			loc.a(region.getLongitudeValue());
			loc.b(region.getLatitudeValue());
			statusText.setText("定位失败...");
			Toast.makeText(this, "手机定位失败,请自行选择位置", Toast.LENGTH_LONG).show();
		}

		// Degrees are scaled by one million into integers for GeoPoint, so 39.9 becomes 39900000;
		// onClick divides by 1E6 to undo this.
		int latInt = (int) (loc.b() * 1E3 * 1E3);
		int longInt = (int) (loc.a() * 1E3 * 1E3);

		Log.e("定位测试", "latInt=> " + latInt);
		Log.e("定位测试", "longInt=> " + longInt);
		GeoPoint gp = new GeoPoint(latInt, longInt);

		if (mapController == null) {
			System.out.println("mMapController为空");
		}
		mapController.a(gp);

		GeoPoint gp1 = mapView.getProjection().fromPixels(mapView.getWidth() / 2,
				mapView.getHeight() / 2);
		Log.e("gp.getLongitudeE6() / 1E6 ====>", gp1.a() / 1E6+"");
		Log.e("gp.getLatitudeE6() / 1E6 ====>", gp1.b() / 1E6+"");
		Log.e("latInt ====>", latInt+"");
		Log.e("longInt ====>", longInt+"");


	}

	public void initLocation() {
		// The controller must be set here, before any location arrives, because onReceiveLocation
		// uses it.
		mapController = mapView.getController();
		mapController.setZoom(16);
		locationClient = new com.baidu.location.LocationClient(this);
		LocationClientOption option = new LocationClientOption();
		option.a(true);
		option.b("detail");
		option.a("gcj02");
		option.a(5000);
		locationClient.setLocOption(option);
		locationListener = new WhereLocateCallback(this);
		locationClient.b(locationListener);
		locationClient.c();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 with result 99 is passed on to this activity's caller as result 88, with
		// the same data.
		if (requestCode == 1 && resultCode == 99) {
			setResult(88, data);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.actionbar_right_firstbtn:
			intent = new Intent();
			intent.setClass(this, BlogPublishSelShopActivity.class);
			GeoPoint gp = mapView.getProjection().fromPixels(mapView.getWidth() / 2,
					mapView.getHeight() / 2);
			// Dividing by 1E6 turns the integer centre coordinates back into degrees.
			intent.putExtra("lon", gp.a() / 1E6);
			intent.putExtra("lat", gp.b() / 1E6);
			setResult(RESULT_OK, intent);
			finish();
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onDestroy() {
		// Clearing both references after d() means this block runs at most once.
		if (locationClient != null) {
			Log.e("重复运行判断", "重复运行判断");
			locationClient.d();
			locationListener = null;
			locationClient = null;
		}
		super.onDestroy();
	}
}
