/*
 * Handles the box status response for the dynamic fragment and reshapes the header at position 0.
 * Status 1 and 2 each show the box header with their own text, visible panel, click handler and
 * tabType. Status 3 removes the header, and other values change nothing. Once the header is
 * updated, a callback built with refresh set also asks the fragment for box info.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View
import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.network.response.checkBoxResponse

class DynamicHeaderCallback(val fragment: DynamicFragment, val refresh: Boolean) : ResponseCallback<checkBoxResponse> {
    override fun getResponseType(): Class<checkBoxResponse> = checkBoxResponse::class.java

    override fun onSuccess(dynamicResponse: checkBoxResponse?) {
        dynamicResponse?.data?.let {
            when (it.status) {
                1 -> {
                    fragment.startText.text = "每日首发动态奖盲盒，开启后可"
                    fragment.rlBoxOpen.visibility = View.GONE
                    fragment.rlBoxGet.visibility = View.VISIBLE
                    fragment.giftBoxHeadView.setOnClickListener(GiftBoxOpenClickListener(it))
                    fragment.rvAdapter.setHeaderView(fragment.giftBoxHeadView, 0)
                    // tabType records which header state is showing: 2 here for status 1, and 1
                    // for status 2.
                    fragment.tabType = 2
                }
                2 -> {
                    fragment.startText.text = "您获得1个盲盒，开启后可"
                    fragment.rlBoxOpen.visibility = View.VISIBLE
                    fragment.rlBoxGet.visibility = View.GONE
                    // Unlike status 1, this handler receives this callback and the whole response
                    // as well as the data.
                    fragment.giftBoxHeadView.setOnClickListener(GiftBoxHeadClickListener(it, this, dynamicResponse))
                    fragment.rvAdapter.setHeaderView(fragment.giftBoxHeadView, 0)
                    fragment.tabType = 1
                }
                3 -> {
                    fragment.rvAdapter.removeHeaderView(fragment.giftBoxHeadView)
                }
            }
        }
        // Sits outside the let, so it also runs when the response or its data is null.
        if (refresh) fragment.requestBoxInfo()
    }

    override fun onFailure(e: Throwable?, result: RequestSender.ApiResult?) {
    }
}
