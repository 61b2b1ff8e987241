/*
 * An EmptyPageView retry callback that ignores every retry.
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import com.raldaro.activity.widget.EmptyPageView

internal object EmptyRetryNoOp : EmptyPageView.EmptyRetryCallback {
    override fun onRetry() {
    }
}
