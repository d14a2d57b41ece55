/*
 * Location callback. It starts reverse geocoding of a() and b() with a CityBroadcastCallback
 * unless d() returns one of the listed codes. After either branch it calls c with itself and then
 * d on the client it was given.
 */
package com.pellevel.honeycomb.activity;

import app.geocode.ReverseGeocoder;
import com.baidu.location.a_2;
import com.baidu.location.c;
import com.baidu.location.e;

class LocationListener2 implements c {
	
	final LocationStartTask parent;
	private final e locationClient;

	LocationListener2(final LocationStartTask parent, final e locationClient) {
		this.parent = parent;
		this.locationClient = locationClient;
	}
	
	@Override
	public void a(final a_2 location) {
		switch (location.d()) {
		case 62:
		case 63:
		case 162:
		case 163:
		case 164:
		case 165:
		case 166:
		case 167:
			// Error occurred.
			break;
		default:
			// CityBroadcastCallback keeps this listener as its parent, which is how it reaches the
			// splash activity.
			new ReverseGeocoder().reverseGeocode(location.a(), location.b(), new CityBroadcastCallback(this));
			break;
		}
		// Placed after the switch, so both client calls follow every a callback, whether or not
		// geocoding started.
		locationClient.c(this);
		locationClient.d();
	}
	
	@Override
	public void b(a_2 arg0) {
		
	}

}
