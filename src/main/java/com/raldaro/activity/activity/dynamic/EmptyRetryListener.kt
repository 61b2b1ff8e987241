/*
 * Stateless empty-page retry handler that calls openPublishDynamic(false) on the session manager
 * instance.
 */
package com.raldaro.activity.activity.dynamic

import com.raldaro.activity.utils.UserSessionManager
import com.raldaro.activity.widget.EmptyPageView

object EmptyRetryListener : EmptyPageView.EmptyRetryCallback {
    override fun onRetry() {
        UserSessionManager.getInstance().openPublishDynamic(false)
    }
}
