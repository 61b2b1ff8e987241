/*
 * Retry callback for an empty page that makes AllDynamicTopicActivity request its topics again,
 * passing true.
 */
package com.raldaro.activity.activity.dynamic

import com.raldaro.activity.widget.EmptyPageView

internal class EmptyPageRetryListener(
    private val activity: AllDynamicTopicActivity,
) : EmptyPageView.EmptyRetryCallback {
    override fun onRetry() {
        activity.requestTopics(true)
    }
}
