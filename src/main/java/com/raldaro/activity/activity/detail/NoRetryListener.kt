/*
 * No-op retry callback for empty-page views that offer no retry action.
 */
package com.raldaro.activity.activity.detail

import com.raldaro.activity.widget.EmptyPageView

internal object NoRetryListener: EmptyPageView.EmptyRetryCallback {
    override fun onRetry() {}
}
