/*
 * Location callback used by CityLocator.refreshCity: it normalizes the raw fix, resolves a city id
 * locally, saves the coordinates to the user session, stores the matched city on the locator and
 * reports a LocationResult to the caller.
 */
package com.raldaro.activity.common.city;

import com.raldaro.activity.utils.LocationUtil;
import com.raldaro.activity.utils.UserSessionManager;

import org.social.location.LocationData;
import org.social.location.LocationHelper;

class CityLocationListener implements LocationUtil.LocationCallback {
    final CityLocator locator;
    final  CityLocator.LocationCallback callback;
    CityLocationListener(CityLocator context,CityLocator.LocationCallback listener) {
        this.locator=context;
        this.callback=listener;
    }

    @Override
    public void onLocation(double latitude, double longitude) {
        LocationData locationData = new LocationData();
        locationData.latitude = latitude;
        locationData.longitude = longitude;
        LocationHelper.normalize(locationData);
        LocationHelper.resolveCity(locationData.latitude, locationData.longitude, locationData);
        //保存定位坐标
        UserSessionManager.getInstance().setLocation(locationData.longitude, locationData.latitude);

        // A nonzero latitude without a local city match sends the coordinates to the server, whose
        // reply may later update currentCity and the cityId.
        if (locationData.latitude != 0  && locationData.cityId == 0) {
            locator.uploadLocation(locationData);
        }
        // Assigned even without a match, so currentCity can become null.
        locator.currentCity = CityRepository.getInstance().findCityById(locationData.cityId);
        if (callback != null) {
            callback.onLocated(new LocationResult(LocationResult.ONLY_LOCATION_CITY, locationData));
        }
    }

    @Override
    public void onProviderError(String providerId, int errorCode) {
    }
}
