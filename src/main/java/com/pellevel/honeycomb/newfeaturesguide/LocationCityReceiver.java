/*
 * Receives the reverse-geocode result. Both the result's city name and the city name stored in
 * UserDataManager go through RegionRepository.stripCitySuffix before they are compared. When the
 * two differ, it broadcasts an intent with action UpdateService.locationExtra carrying the city
 * name and the region code that RegionRepository finds for it. The broadcast goes out through the
 * guide activity, reached along the owner chain.
 */
package com.pellevel.honeycomb.newfeaturesguide;

import android.content.Intent;

import app.geocode.GeocodeListener;
import app.geocode.GeocodeResult;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.update.UpdateService;
import com.pellevel.honeycomb.utils.RegionRepository;

class LocationCityReceiver implements GeocodeListener {
    final CityLocationListener owner;

    LocationCityReceiver(CityLocationListener owner) {
        this.owner = owner;
    }

    @Override
    public void onGeocoded(GeocodeResult result) {
        String cityName = RegionRepository.stripCitySuffix(result.getCity());
        // When the stripped name is null, nothing is compared and nothing is broadcast.
        if (cityName != null) {
            String curCityName = RegionRepository.stripCitySuffix(UserDataManager.getInstance().getCityName());
            if (!curCityName.equals(cityName)) {
                RegionRepository region_repository = new RegionRepository();
                // 从城市列表中找到是否有这个城市的代码
                int cityId = region_repository.getRegionCode(cityName);

                Intent intent = new Intent(UpdateService.locationExtra);

                intent.putExtra("location_city_name", cityName);
                intent.putExtra("location_city_id", cityId);
                // owner.owner.activity walks from CityLocationListener to LocationStartCallback
                // and then to NewFeaturesGuideActivity.
                owner.owner.activity.sendBroadcast(intent);
            }
        }
        System.out.println("\u53D1\u9001\u5E7F\u64AD\u5B8C\u6BD5");
    }
}
