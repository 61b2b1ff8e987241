/*
 * Shared, stateless retry callback object for an empty-page view.
 */
package com.raldaro.activity.activity.message

import com.raldaro.activity.widget.EmptyPageView

internal object EmptyPageClickListener : EmptyPageView.EmptyRetryCallback {
    override fun onRetry() {
    }
}
