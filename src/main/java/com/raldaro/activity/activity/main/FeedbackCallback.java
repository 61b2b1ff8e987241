/*
 * Handles the reply to a feedback request made from HomeFragment. On success it shows a thank-you
 * toast, hides the fragment's channel row and posts a BooleanFlagEvent(true) through the fragment.
 * A failed request changes nothing on screen.
 */
package com.raldaro.activity.activity.main;

import android.view.View;

import app.network.ResponseCallback;
import network.callback.RequestSender;
import app.util.ToastUtils;

import com.raldaro.activity.network.response.BaseResponse;

/**
 * 反馈
 */
class FeedbackCallback implements ResponseCallback<BaseResponse> {
    final HomeFragment homeFragment;

    FeedbackCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onSuccess(BaseResponse result) {
        ToastUtils.showToast("感谢您的反馈!");
        homeFragment.llChannel.setVisibility(View.GONE);
        homeFragment.sendEvent(new BooleanFlagEvent(true));
    }

    @Override
    public void onFailure(Throwable cause, RequestSender.ApiResult apiResult) {

    }

    @Override
    public Class<BaseResponse> getResponseType() {
        // Tells the network layer which class to parse the reply body into.
        return BaseResponse.class;
    }

}
