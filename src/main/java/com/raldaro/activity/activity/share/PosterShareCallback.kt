/*
 * Handles the poster-share API response by storing it on the dialog fragment and filling the
 * fragment's image list and banner. A failed request does nothing, and getResponseType tells the
 * network layer which class to parse into.
 */
package com.raldaro.activity.activity.share

import app.network.ResponseCallback
import network.callback.RequestSender
import app.util.DensityUtil
import com.raldaro.activity.network.response.PosterShareResponse

class PosterShareCallback : ResponseCallback<PosterShareResponse> {

    private val fragment: SharePosterDialogFragment

    constructor(fragment: SharePosterDialogFragment) {
        this.fragment = fragment
    }

    override fun onFailure(e: Throwable?, result: RequestSender.ApiResult?) {

    }

    override fun onSuccess(response: PosterShareResponse) {
        fragment.posterShare = response
        // All sex0_img paths come first and then all sex1_img paths, so banner pages follow that
        // order; paths are appended, not replaced.
        fragment.imagePaths.addAll(response.data.sex0_img)
        fragment.imagePaths.addAll(response.data.sex1_img)
        fragment.viewPager.initBanner(fragment.imagePaths, true, response.data.userInfo.url)
                .setPosterShare(response)
                .setPageSpacing(10, DensityUtil.px2dp((DensityUtil.getScreenWidth() - DensityUtil.dp2px(209F)) / 2f))
                .setCornerRadius(6)
                .setIndicatorSpacing(10)
                .show()
    }

    override fun getResponseType(): Class<PosterShareResponse> {
        return PosterShareResponse::class.java
    }
}
