/*
 * Handles a dynamic-detail response by routing to a screen chosen from the item's type. Type 1
 * opens the detail activity with only the id this callback was built with, while type 2 opens the
 * video player and hands it the full response data. Any other type, and any failure, does nothing.
 */
package com.raldaro.activity.utils;

import app.network.ResponseCallback;
import network.callback.RequestSender;
import app.route.params.RouteParams;

import com.business.navigation.Router;
import com.raldaro.activity.network.response.DynamicDetailResponse;

class DynamicDetailCallback implements ResponseCallback<DynamicDetailResponse> {
    final UserSessionManager userManager;
    final int dynamicId;

    DynamicDetailCallback(UserSessionManager userManager, int dynamicId) {
        this.userManager = userManager;
        this.dynamicId = dynamicId;
    }

    @Override
    public void onSuccess(DynamicDetailResponse response) {
        // Type 1 only needs the id, so the detail screen receives dynamicId rather than the
        // fetched data.
        if (response.getData().getType() == 1) {
            RouteParams params = new RouteParams("/RouterPathConstants/DynamicDetailActivity");
            params.nameParam = dynamicId;
            Router.navigate(params);
        } else if (response.getData().getType() == 2) {
            // Type 2 passes the whole data object so the player gets what it needs from this
            // response.
            RouteParams params = new RouteParams("/RouterPathConstants/VideoItemPlayerActivity");
            params.data = response.getData();
            Router.navigate(params);
        }
    }

    @Override
    public void onFailure(Throwable cause, RequestSender.ApiResult errorResult) {

    }

    @Override
    public Class<DynamicDetailResponse> getResponseType() {
        return DynamicDetailResponse.class;
    }
}
