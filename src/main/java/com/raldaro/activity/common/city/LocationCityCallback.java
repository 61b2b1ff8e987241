/*
 * Takes a raw coordinate fix, normalizes it and resolves its city into a LocationData, saves the
 * coordinates in the user session, sets the owner's current city, then reports a LocationResult
 * tagged "only_location_city" to the callback. A provider error reports the same tag with null
 * data.
 */
package com.raldaro.activity.common.city;

import com.raldaro.activity.utils.LocationUtil;
import com.raldaro.activity.utils.UserSessionManager;

import org.social.location.LocationHelper;
import org.social.location.LocationData;

class LocationCityCallback implements LocationUtil.LocationCallback {
    final CityLocator owner;
    final CityLocator.LocationCallback callback;

    LocationCityCallback(CityLocator owner, CityLocator.LocationCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onLocation(double latitude, double longitude) {
        LocationData info = new LocationData();
        info.latitude = latitude;
        info.longitude = longitude;
        LocationHelper.normalize(info);
        LocationHelper.resolveCity(info.latitude, info.longitude, info);
        // The session setter takes longitude first, then latitude, which is the reverse of
        // LocationData's field order.
        UserSessionManager.getInstance().setLocation(Double.valueOf(info.longitude), Double.valueOf(info.latitude));
        // Uploads only when there is a nonzero latitude but resolveCity left cityId at 0.
        if (info.latitude != 0.0d && info.cityId == 0) {
            this.owner.uploadLocation(info);
        }
        this.owner.currentCity = CityRepository.getInstance().findCityById(info.cityId);
        this.callback.onLocated(new LocationResult("only_location_city", info));
    }

    @Override
    public void onProviderError(String reason, int errorCode) {
        this.callback.onLocated(new LocationResult("only_location_city", null));
    }
}
