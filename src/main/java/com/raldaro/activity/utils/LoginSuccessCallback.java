/*
 * Response callback that, on success, resets the activity stack, calls logout2 on the session and
 * then navigates to the mobile route carrying the user detail given at construction; failures do
 * nothing.
 */
package com.raldaro.activity.utils;

import app.network.ResponseCallback;
import network.callback.RequestSender;
import app.route.params.RouteParams;
import com.business.navigation.Router;
import com.raldaro.activity.DutaApplication;
import com.raldaro.activity.network.response.BaseResponse;
import com.raldaro.activity.network.response.UserDetailResponse;

class LoginSuccessCallback implements ResponseCallback<BaseResponse> {

    final UserSessionManager session;
    final UserDetailResponse detail;

    LoginSuccessCallback(UserSessionManager session, UserDetailResponse detail) {
        this.session = session;
        this.detail = detail;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        DutaApplication.instance.resetActivityStack();
        session.logout2();
        RouteParams params = new RouteParams("/RouterPathConstants/MobileActivity");
        // The detail captured in the constructor travels as route data for the mobile screen to
        // read.
        params.data = detail;
        Router.navigate(params);
    }

    @Override
    public Class<BaseResponse> getResponseType() {
        return BaseResponse.class;
    }

    @Override
    public void onFailure(Throwable throwable, RequestSender.ApiResult apiResult) {
    }
}
