/*
 * Location dialog callback for AddFemaleCityFragment. Confirming asks for location permission and
 * starts a city refresh. Dismissing only sets the session's location permission flag.
 */
package com.raldaro.activity.activity.profile.female;

import com.raldaro.activity.activity.dialog.StartLocationDialog.LocationCallback;
import com.raldaro.activity.common.city.CityLocator;
import com.raldaro.activity.utils.UserSessionManager;

class CityPickerListener implements LocationCallback {
    final AddFemaleCityFragment fragment;

    CityPickerListener(AddFemaleCityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void next() {
        // 确认并定位
        fragment.requestLocationPermission();

        CityLocator.getInstance().refreshCity(result -> {
            // A failed or city-less result leaves savedProvince and savedCity unchanged.
            if (result.success && result.city != null) {
                fragment.savedProvince = result.city.provinceName;
                fragment.savedCity = result.city.cityName;

            }
        });
    }


    @Override
    public void close() {
        // 跳过定位
        UserSessionManager.getInstance().setLocationPermission(true);
    }
}
