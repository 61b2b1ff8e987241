/*
 * Handles the box-status response for MainActivity. It first passes the status to
 * handleCheckStatus, then either queues popup 61 and stores the box id, or requests config.
 * Finally it starts module two for male users.
 */
package com.raldaro.activity.activity;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.checkBoxResponse;
import com.raldaro.activity.utils.UserSessionManager;

class CheckBoxCallback implements ResponseCallback<checkBoxResponse> {
    final MainActivity activity;

    CheckBoxCallback(MainActivity throwOptionalParameter) {
        activity = throwOptionalParameter;
    }

    @Override
    public void onSuccess(checkBoxResponse checkBoxResponse) {
        activity.handleCheckStatus(checkBoxResponse.data.status);
        // Only status 2 takes the popup path; any other value, including 0, calls requestConfig
        // instead.
        if (checkBoxResponse.data.status == 2) {
            activity.enqueuePopup(61);
            activity.fuliCount = checkBoxResponse.data.box_id;
        } else {
            activity.requestConfig();
        }
        if (UserSessionManager.getInstance().isMale()) {
            activity.initModuleTwo();
        }
    }

    @Override
    public Class<checkBoxResponse> getResponseType() {
        return checkBoxResponse.class;
    }

    /**
     * On failure nothing runs, so neither the popup nor the config request happens.
     */
    @Override
    public void onFailure(Throwable throwable, RequestSender.ApiResult apiResult) {

    }
}
