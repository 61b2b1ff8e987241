/*
 * Copies the located province and city names into RegisterStep1Fragment once a location lookup
 * started by PermissionResultListener finishes.
 */
package com.raldaro.activity.activity.profile

import com.raldaro.activity.common.city.CityLocator
import com.raldaro.activity.common.city.LocationResult

/**
 * Location callback for city locator.
 */
internal class CityLocationCallback(private val outer: PermissionResultListener) : CityLocator.LocationCallback {

    override fun onLocated(locationEvent: LocationResult) {
        // A failed lookup or a missing city leaves any names already on the fragment unchanged.
        if (locationEvent.success && locationEvent.city != null) {
            outer.fragment.provinceName = locationEvent.city.provinceName
            outer.fragment.cityName = locationEvent.city.cityName
        }
    }
}
