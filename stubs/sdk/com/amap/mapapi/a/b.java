// Stand-in for the map SDK (com.amap.mapapi), which no registry serves: members the app calls only.
package com.amap.mapapi.a;

import android.location.Criteria;
import android.location.LocationManager;
import android.location.LocationProvider;

/**
 * Stand-in for the map SDK's location provider (beside the app's a_2, which caches them by name):
 * a(Criteria) tells whether the provider meets the criteria. "lbs" is the network position, which
 * gives no altitude, bearing or speed and only coarse accuracy; other names ask the system.
 */
public class b {
	private final LocationManager manager;
	private final String name;

	private b(LocationManager manager, String name) {
		this.manager = manager;
		this.name = name;
	}

	static b a(LocationManager manager, String name) {
		return new b(manager, name);
	}

	public boolean a(Criteria criteria) {
		if ("lbs".equals(name)) {
			return !criteria.isAltitudeRequired() && !criteria.isBearingRequired() && !criteria.isSpeedRequired()
					&& criteria.getAccuracy() != Criteria.ACCURACY_FINE;
		}
		LocationProvider provider = manager.getProvider(name);
		return provider != null && provider.meetsCriteria(criteria);
	}
}
