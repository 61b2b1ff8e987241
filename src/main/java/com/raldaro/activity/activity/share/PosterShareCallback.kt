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
        fragment.setPosterData(response)
        fragment.imageList.addAll(response.data.sex0_img)
        fragment.imageList.addAll(response.data.sex1_img)
        fragment.createPosterBuilder().setImages(fragment.imageList, true, response.data.userInfo.url)
                .setData(response)
                .setSpacing(10, DensityUtil.px2dp((DensityUtil.getScreenWidth() - DensityUtil.dp2px(209F)) / 2))
                .setRadius(6)
                .setPadding(10)
                .build()
    }

    override fun getResponseType(): Class<PosterShareResponse> {
        return PosterShareResponse::class.java
    }
}
