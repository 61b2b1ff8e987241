/*
 * Completes the user-detail lookup started by a system-message click: it picks a detail screen
 * from the returned sex and opens it for the message's uid with source 8.
 */
package com.raldaro.activity.activity.message;

import app.network.ResponseCallback;
import app.route.params.RouteParams;
import network.callback.RequestSender;

import com.business.navigation.Router;
import com.raldaro.activity.network.response.UserDetailResponse;
import com.raldaro.activity.utils.UserSessionManager;

class UserDetailCallback implements ResponseCallback<UserDetailResponse> {
    final TextMessageClickProvider provider;
    final io.rong.imkit.conversation.messgelist.provider.SystemMessage message;

    UserDetailCallback(TextMessageClickProvider textMessageClickProvider, io.rong.imkit.conversation.messgelist.provider.SystemMessage systemMessage) {
        provider = textMessageClickProvider;
        message = systemMessage;
    }

    @Override
    public void onSuccess(UserDetailResponse userDetailResponse) {
        RouteParams params;
        // The screen is chosen only from isMaleValue applied to the returned sex, each branch
        // mapping as its note says.
        if (UserSessionManager.getInstance().isMaleValue(userDetailResponse.data.sex)) {
            // 跳转女用户详情
            params = new RouteParams("/RouterPathConstants/UserFemaleDetailActivity");
        } else {
            // 跳转男用户详情
            params = new RouteParams("/RouterPathConstants/UserMaleDetailActivity");
        }
        // uid was already parsed once before the request was sent, so the same numeric string is
        // parsed again here.
        params.nameParam = Integer.parseInt(message.uid);
        params.from = "8";
        Router.navigate(params);
    }

    @Override
    public Class<UserDetailResponse> getResponseType() {
        return UserDetailResponse.class;
    }

    /**
     * A failed lookup navigates nowhere.
     */
    @Override
    public void onFailure(Throwable throwable, RequestSender.ApiResult apiResult) {
    }
}
