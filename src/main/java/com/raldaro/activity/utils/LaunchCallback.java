/*
 * Response callback that, once the request succeeds, clears the app's activity stack, calls
 * logout2 on the session and opens the launch route as a fresh task; failures are ignored, so
 * nothing changes unless the server answers successfully.
 */
package com.raldaro.activity.utils;

import android.content.Intent;

import app.network.ResponseCallback;
import network.callback.RequestSender;
import app.route.params.RouteParams;
import com.business.navigation.Router;
import com.raldaro.activity.DutaApplication;
import com.raldaro.activity.network.response.BaseResponse;

class LaunchCallback implements ResponseCallback<BaseResponse> {

    final UserSessionManager session;

    LaunchCallback(UserSessionManager session) {
        this.session = session;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        DutaApplication.instance.resetActivityStack();
        session.logout2();
        // NEW_TASK together with CLEAR_TASK starts the launch screen as the only task; -1 is
        // passed as the request code.
        Router.navigateForResult(new RouteParams("/RouterPathConstants/LaunchActivity"), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, -1);
    }

    @Override
    public Class<BaseResponse> getResponseType() {
        return BaseResponse.class;
    }

    @Override
    public void onFailure(Throwable throwable, RequestSender.ApiResult apiResult) {
    }
}
