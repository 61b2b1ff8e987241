/*
 * Despite its name, this is a network callback rather than a click listener. When the
 * channel-configuration reply succeeds, it hands result.data.options to HomeFragment's channel
 * adapter as a list. A failed reply leaves the adapter unchanged.
 */
package com.raldaro.activity.activity.main;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.GetChannelResponse;

import java.util.Arrays;

/**
 * 获取频道配置列表
 */
class Guide2ClickListener implements ResponseCallback<GetChannelResponse> {
    final com.raldaro.activity.activity.main.HomeFragment homeFragment;

    Guide2ClickListener(com.raldaro.activity.activity.main.HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onSuccess(GetChannelResponse result) {
        // Arrays.asList returns a fixed-size list backed by the options array.
        homeFragment.channelAdapter.setList(Arrays.asList(result.data.options));
    }

    @Override
    public void onFailure(Throwable cause, RequestSender.ApiResult apiResult) {

    }

    @Override
    public Class<GetChannelResponse> getResponseType() {
        return GetChannelResponse.class;
    }

}
