/*
 * Permission result listener for the publish screen. A grant starts a CityLocator lookup whose
 * result goes to a CityPickResultListener built on this listener; a denial does nothing, and where
 * is ignored.
 */
package com.raldaro.activity.activity.dynamic

import com.raldaro.activity.common.city.CityLocator
import com.raldaro.activity.fragment.GetPermissionDialogFragment

// Starts locating once the permission has been granted.
internal class PublishPermissionListener(
    val activity: PublishDynamicActivity,
) : GetPermissionDialogFragment.PermissionResultListener {
    override fun onPermissionsResult(
        where: String,
        granted: Boolean,
    ) {
        if (granted) {
            CityLocator.getInstance().locate(CityPickResultListener(this))
        }
    }
}
