/*
 * Callback for the customer-service AddGroupRequest sent by AppHelper.joinCustomerService: on
 * success it opens a RongIM group chat for the returned group_id with a fixed title, and failures
 * are ignored.
 */
package com.raldaro.activity.utils;

import android.content.Context;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.CreatGroupResponse;

import io.rong.imkit.RongIM;

class CustomerServiceChatCallback implements ResponseCallback<CreatGroupResponse> {
    final Context context;

    CustomerServiceChatCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(CreatGroupResponse response) {
        // Uses the context captured when the request was made.
        RongIM.getInstance().startGroupChat(context, response.data.group_id, "示例官方客服");
    }

    @Override
    public void onFailure(Throwable cause, RequestSender.ApiResult errorResult) {

    }

    @Override
    public Class<CreatGroupResponse> getResponseType() {
        return CreatGroupResponse.class;
    }
}
