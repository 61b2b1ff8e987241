/*
 * Opens the profile page of a wallet log entry's target user once the user detail request
 * succeeds, choosing the page by the sex value in the response. The user id comes from the log
 * entry given to the constructor, not from the response.
 */
package com.raldaro.activity.activity.wallet;

import app.route.params.RouteParams;
import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.business.navigation.Router;
import com.raldaro.activity.network.response.AccountLogResponse;
import com.raldaro.activity.network.response.UserDetailResponse;
import com.raldaro.activity.utils.UserSessionManager;

class UserDetailCallback implements ResponseCallback<UserDetailResponse> {
    final MyWalletRvAdapter adapter;
    final AccountLogResponse.Data.ListData data;

    UserDetailCallback(MyWalletRvAdapter adapter, AccountLogResponse.Data.ListData listData) {
        this.adapter = adapter;
        this.data = listData;
    }

    @Override
    public void onSuccess(UserDetailResponse response) {
        RouteParams params;
        // A user for whom isMaleValue holds is routed to the female detail page, and every other
        // user to the male one.
        if (UserSessionManager.getInstance().isMaleValue(response.data.sex)) {
            params = new RouteParams("/RouterPathConstants/UserFemaleDetailActivity");
        } else {
            params = new RouteParams("/RouterPathConstants/UserMaleDetailActivity");
        }
        // The target user id travels as nameParam, and from carries the fixed tag "8" for the
        // opened page.
        params.nameParam = this.data.target_uid;
        params.from = "8";
        Router.navigate(params);
    }

    @Override
    public void onFailure(Throwable t, RequestSender.ApiResult error) {
    }

    @Override
    public Class<UserDetailResponse> getResponseType() {
        return UserDetailResponse.class;
    }
}
