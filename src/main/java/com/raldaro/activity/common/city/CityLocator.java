/*
 * Lazily created singleton that obtains the device location and keeps the last matched city in
 * currentCity, which CityLocationListener and LocationUploadCallback write and getCurrentCity
 * reads. locate checks the fine location permission first and reports a failed LocationResult when
 * it is missing, while refreshCity requests a fix without that check.
 */
package com.raldaro.activity.common.city;

import android.Manifest;

import androidx.annotation.NonNull;

import com.raldaro.activity.network.reqeust.HomeLocationRequest;
import com.raldaro.activity.utils.AppHelper;
import com.raldaro.activity.utils.LocationUtil;
import app.network.HttpClientFactory;

import org.jetbrains.annotations.Nullable;
import org.social.location.LocationData;

public final class CityLocator {
    // DCL写法
    private static volatile CityLocator INSTANCE;

    City currentCity;

    private CityLocator() {
    }

    @NonNull
    public static CityLocator getInstance() {
        if (INSTANCE == null) {
            synchronized (CityLocator.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CityLocator();
                }
            }
        }
        return INSTANCE;
    }

    public void locate(LocationCallback listener) {
        // With nobody to report to, no location is requested.
        if (listener == null) {
            return;
        }
        if (!AppHelper.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            listener.onLocated(new LocationResult(LocationResult.ONLY_LOCATION_CITY, null));
            return;
        }
        LocationUtil.requestLocation(LocationUtil.Mode.AUTO, new LocationCityCallback(this, listener));
    }

    /**
     * Coordinates go out as decimal strings; LocationUploadCallback handles the reply and may fill
     * in the city id on this same LocationData.
     */
    void uploadLocation(LocationData locationData) {
        HomeLocationRequest request = new HomeLocationRequest();
        request.lat = locationData.latitude + "";
        request.lon = locationData.longitude + "";
        HttpClientFactory.request(request, new LocationUploadCallback(this, locationData));
    }

    public void refreshCity(LocationCallback listener) {
        LocationUtil.requestLocation(LocationUtil.Mode.AUTO, new CityLocationListener(this, listener));
    }

    @Nullable
    public City getCurrentCity() {
        return currentCity;
    }

    public interface LocationCallback {
        void onLocated(LocationResult result);
    }
}
