package com.pellevel.honeycomb.activity.shop;

/**
 * Location callback for a typed search: it stores the coordinates, reloads the first page, then
 * calls c(this) and d().
 */
class SearchLocationCallback implements com.baidu.location.c {
	
	final SearchActionListener parent;
	
	SearchLocationCallback(SearchActionListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void a(com.baidu.location.a_2 location) {
		// The d() result is discarded, so unlike LocateErrorCallback no code is treated as a
		// failure here.
		location.d();
		parent.activity.latitude = location.b();
		parent.activity.longitude = location.a();
		parent.activity.shopLoader.loadFirst();
		parent.activity.locationClient.c(this);
		parent.activity.locationClient.d();
	}

	@Override
	public void b(com.baidu.location.a_2 location) {}
	
}
