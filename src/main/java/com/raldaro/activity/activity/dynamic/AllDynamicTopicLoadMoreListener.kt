/*
 * Asks the topic activity for more topics, without refreshing, when the list needs another page.
 */
package com.raldaro.activity.activity.dynamic

import com.chad.library.adapter.base.listener.OnLoadMoreListener

class AllDynamicTopicLoadMoreListener(private val activity: AllDynamicTopicActivity) : OnLoadMoreListener {
	override fun onLoadMore() {
		activity.requestTopics(false)
	}
}
