/*
 * Reloads the fragment's card data when the empty page's retry callback fires.
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import com.raldaro.activity.widget.EmptyPageView

internal class RetryHandler(private val fragment: HomeCardFragment) : EmptyPageView.EmptyRetryCallback {
    override fun onRetry() {
        fragment.regetCardData()
    }
}
