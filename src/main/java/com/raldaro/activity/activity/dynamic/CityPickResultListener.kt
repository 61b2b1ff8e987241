/*
 * Forwards a located city result to mainEvent on the publish permission listener's activity. A
 * null result is ignored.
 */
package com.raldaro.activity.activity.dynamic

import com.raldaro.activity.common.city.CityLocator
import com.raldaro.activity.common.city.LocationResult

internal class CityPickResultListener(val activity: PublishPermissionListener) : CityLocator.LocationCallback {
    override fun onLocated(result: LocationResult?) {
        result?.let { activity.activity.mainEvent(it) }
    }
}
