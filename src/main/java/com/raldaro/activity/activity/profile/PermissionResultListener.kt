/*
 * Handles the result of the location permission request for RegisterStep1Fragment. If permission
 * is granted, it starts a city lookup whose callback writes the names back into the fragment.
 */
package com.raldaro.activity.activity.profile

import com.raldaro.activity.common.city.CityLocator
import com.raldaro.activity.fragment.GetPermissionDialogFragment
import com.raldaro.activity.utils.UserSessionManager

/**
 * Permission callback for location permission, triggers city location.
 */
internal class PermissionResultListener(
    val fragment: RegisterStep1Fragment
) : GetPermissionDialogFragment.PermissionResultListener {

    override fun onPermissionsResult(permission: String, granted: Boolean) {
        if (granted) {
            // The lookup reports back later through CityLocationCallback, which reads the fragment
            // from this listener's public field.
            CityLocator.getInstance().locate(CityLocationCallback(this))
        } else {
            // A refusal records the value true in UserSessionManager and starts no lookup.
            UserSessionManager.getInstance().setLocationPermission(true)
        }
    }
}
