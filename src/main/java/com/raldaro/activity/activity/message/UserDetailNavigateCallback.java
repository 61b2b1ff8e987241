/*
 * Response callback that, when a user's details load, navigates to a detail screen for the id
 * given at construction. Which screen opens depends on whether UserSessionManager treats the
 * response's sex as the male value. The id is converted to an int with NumberUtils.toInt, and a
 * failed request is ignored.
 */
package com.raldaro.activity.activity.message;

import app.network.ResponseCallback;
import network.callback.RequestSender;
import app.route.params.RouteParams;
import app.util.NumberUtils;

import com.business.navigation.Router;
import com.raldaro.activity.network.response.UserDetailResponse;
import com.raldaro.activity.utils.UserSessionManager;

class UserDetailNavigateCallback implements ResponseCallback<UserDetailResponse> {
    final String userId;

    UserDetailNavigateCallback(String userId) {
        this.userId = userId;
    }

    @Override
    public void onSuccess(UserDetailResponse response) {
        RouteParams params;
        if (UserSessionManager.getInstance().isMaleValue(response.data.sex)) {
            params = new RouteParams("/RouterPathConstants/UserFemaleDetailActivity");
        } else {
            params = new RouteParams("/RouterPathConstants/UserMaleDetailActivity");
        }
        // The id used is the one from the constructor, not a value read from the response.
        params.nameParam = NumberUtils.toInt(userId);
        Router.navigate(params);
    }

    @Override
    public Class<UserDetailResponse> getResponseType() {
        return UserDetailResponse.class;
    }

    @Override
    public void onFailure(Throwable e, RequestSender.ApiResult info) {
    }
}
