/*
 * Handles a click on the publish control of the dynamic tab. It records an analytics click whose
 * id depends on the pager's current page, then opens the publish flow with a flag for page 1.
 * Last, it turns off loading on the fragment's video view.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View
import app.core.analytics.Analytics
import com.raldaro.activity.R
import com.raldaro.activity.utils.UserSessionManager
import com.raldaro.activity.widget.CustomViewPage

class DynamicMainTabClickListener(private val activity: DynamicMainFragment) : View.OnClickListener {
	override fun onClick(v: View?) {
		// requireView throws if the fragment has no view, so this listener only works while the
		// view exists.
		val viewPager = activity.requireView().findViewById<CustomViewPage>(R.id.dynamic_viewpager)!!
		when (viewPager.currentItem) {
			1 -> {
				Analytics.getInstance().trackClick("3704")
			}
			else -> {
				Analytics.getInstance().trackClick("3701")
			}
		}
		val userSessionManager = UserSessionManager.getInstance()
		// The flag is true only when the pager is on page 1, the same test that picks the tracking
		// id above.
		userSessionManager.openPublishDynamic(
			activity.requireView().findViewById<CustomViewPage>(R.id.dynamic_viewpager)!!.currentItem == 1
		)
		activity.dynamicVideo.isLoadingEnabled = false
	}
}
