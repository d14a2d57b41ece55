package com.pellevel.honeycomb.activity.shop;

/**
 * Location callback that only stores a() as longitude and b() as latitude without reloading, so
 * the new values take effect on the next page load.
 */
class LocationUpdateCallback implements com.baidu.location.c {

	final ShopListActivity activity;
	
	LocationUpdateCallback(ShopListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(com.baidu.location.a_2 location) {
		activity.locationClient.c(this);
		activity.locationClient.d();
		activity.latitude = location.b();
		activity.longitude = location.a();
	}

	@Override
	public void b(com.baidu.location.a_2 location) {
		
	}
	
}
