/*
 * Callback for the location prompt dialog. On next, it asks the fragment to request location and
 * starts a city lookup whose result fills the fragment's saved province and city. On close, it
 * stores true in the session's location permission flag.
 */
package com.raldaro.activity.activity.profile.male;

import com.raldaro.activity.activity.dialog.StartLocationDialog;
import com.raldaro.activity.common.city.CityLocator;
import com.raldaro.activity.utils.UserSessionManager;

class AddCityLocationListener implements StartLocationDialog.LocationCallback {
    final AddCityFragment fragment;

    AddCityLocationListener(AddCityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void next() {
        // The fragment's request runs before the lookup starts. The lookup result then arrives
        // later, through the lambda.
        this.fragment.requestLocation();
        CityLocator.getInstance().locate(result -> {
            // A failed lookup, or one that returns no city, leaves the saved province and city as
            // they were.
            if (result.success && result.city != null) {
                AddCityLocationListener.this.fragment.savedProvince = result.city.provinceName;
                AddCityLocationListener.this.fragment.savedCity = result.city.cityName;
            }
        });
    }

    @Override
    public void close() {
        UserSessionManager.getInstance().setLocationPermission(true);
    }
}
