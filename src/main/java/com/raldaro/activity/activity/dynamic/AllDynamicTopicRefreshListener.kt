/*
 * Asks the topic activity to reload its topics from the start when the user pulls to refresh.
 */
package com.raldaro.activity.activity.dynamic

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class AllDynamicTopicRefreshListener(private val activity: AllDynamicTopicActivity) : SwipeRefreshLayout.OnRefreshListener {
	override fun onRefresh() {
		activity.requestTopics(true)
	}
}
