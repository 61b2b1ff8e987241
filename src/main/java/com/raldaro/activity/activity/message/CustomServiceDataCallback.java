/*
 * Loads customer-service data into CustomServiceActivity. It stores the response, records the
 * service user as the session's target, and replaces the list with a single item holding the
 * returned questions.
 */
package com.raldaro.activity.activity.message;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.GetServiceDataResponse;
import com.raldaro.activity.utils.UserSessionManager;

class CustomServiceDataCallback implements ResponseCallback<GetServiceDataResponse> {
    final CustomServiceActivity activity;

    CustomServiceDataCallback(CustomServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GetServiceDataResponse res) {
        activity.serviceData = res;

        UserSessionManager.getInstance().setTargetUserId(activity.serviceData.data.service_uid);
        // CustomServiceItem is an inner class, so it is created through the activity instance.
        // Clearing first leaves exactly one item in the list after each successful load.
        CustomServiceActivity.CustomServiceItem item = activity.new CustomServiceItem();
        item.items = res.data.questions;
        activity.messages.clear();
        activity.messages.add(item);
        activity.adapter.notifyDataSetChanged();
    }

    /**
     * On failure nothing changes, so any earlier data and list stay on screen.
     */
    @Override
    public void onFailure(Throwable t, RequestSender.ApiResult result) {

    }

    @Override
    public Class<GetServiceDataResponse> getResponseType() {
        return GetServiceDataResponse.class;
    }
}
