/*
 * On click, asks the publish activity to request the location permission.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View

class PublishDynamicClickListener(private val activity: PublishDynamicActivity) : View.OnClickListener {
	override fun onClick(v: View?) {
		activity.requestLocationPermission()
	}
}
