/*
 * Receives a reverse-geocoding result and broadcasts the city's name and region code only when the
 * city differs from the one saved for the user. Both names go through stripCitySuffix before the
 * comparison, so names that differ only by that suffix count as the same city. The broadcast is
 * sent from the splash activity, reached through the location listener chain.
 */
package com.pellevel.honeycomb.activity;

import android.content.Intent;

import app.geocode.GeocodeListener;
import app.geocode.GeocodeResult;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.update.UpdateService;
import com.pellevel.honeycomb.utils.RegionRepository;

class CityBroadcastCallback implements GeocodeListener {
	
	final LocationListener2 parent;
	
	CityBroadcastCallback(final LocationListener2 parent) {
		this.parent = parent;
	}

	@Override
	public void onGeocoded(final GeocodeResult geocodeResult) {
		final String cityName = RegionRepository.stripCitySuffix(geocodeResult.getCity());
		// 广播当前经纬度定位城市
		if (cityName != null && (!RegionRepository.stripCitySuffix(UserDataManager.getInstance().getCityName()).equals(cityName))) {
			final RegionRepository repository = new RegionRepository();
			// The region code comes from a fresh RegionRepository and is looked up by the stripped
			// name, the same name that is put in the intent.
			final int cityId = repository.getRegionCode(cityName);
			final Intent intent = new Intent(UpdateService.locationExtra);
			intent.putExtra("location_city_name", cityName);
			intent.putExtra("location_city_id", cityId);
			// parent.parent.activity follows LocationListener2 to LocationStartTask to
			// SplashActivity.
			parent.parent.activity.sendBroadcast(intent);
		}
		
		// This log line prints on both paths, whether or not a broadcast was sent.
		System.out.println("发送广播完毕");
	}

}
