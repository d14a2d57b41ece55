package com.pellevel.honeycomb.activity.shop;

/**
 * Location callback used by ChoiceClickListener for sort mode 1: it stores the coordinates,
 * reloads the first page and only then updates the sort label.
 */
class LocationCallback implements com.baidu.location.c {

	final ChoiceClickListener parent;
	
	LocationCallback(ChoiceClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void a(com.baidu.location.a_2 location) {
		parent.parent.activity.locationClient.c(this);
		parent.parent.activity.locationClient.d();
		// Coordinates must be set before loadFirst, since getPageList sends activity.longitude and
		// activity.latitude with the query.
		parent.parent.activity.longitude = location.a();
		parent.parent.activity.latitude = location.b();
		parent.parent.activity.shopLoader.loadFirst();
		parent.parent.activity.setRightTextIcon(parent.parent.activity.sortNames[parent.parent.activity.sortIndex], 2);
	}

	@Override
	public void b(com.baidu.location.a_2 location) {
		
	}
	
}
