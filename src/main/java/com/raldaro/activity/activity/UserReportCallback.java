/*
 * On a successful report submission, closes UserReportActivity and posts a ReportAction event with
 * value 1; a failed request keeps the screen open.
 */
package com.raldaro.activity.activity;

import network.callback.RequestSender;
import app.network.ResponseCallback;

import com.raldaro.activity.activity.detail.ReportAction;
import com.raldaro.activity.network.response.BaseResponse;

class UserReportCallback implements ResponseCallback<BaseResponse> {
    
    final UserReportActivity activity;
    
    UserReportCallback(UserReportActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public Class<BaseResponse> getResponseType() {
        return BaseResponse.class;
    }
    
    @Override
    public void onSuccess(BaseResponse response) {
        // finish only schedules the close, so postEvent still runs on this activity object.
        activity.finish();
        activity.postEvent(new ReportAction(1));
    }
    
    @Override
    public void onFailure(Throwable error, RequestSender.ApiResult apiError) {
    }
}
