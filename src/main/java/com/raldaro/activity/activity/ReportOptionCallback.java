/*
 * Sets up UserReportActivity's option list from the report-options response. On success it builds
 * a ReportOptionAdapter from the returned list and installs it, with a vertical linear layout, on
 * the activity's recycler view. A failed request does nothing, so no adapter is set.
 */
package com.raldaro.activity.activity;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldaro.activity.network.response.ReportOptionResponse;

class ReportOptionCallback implements ResponseCallback<ReportOptionResponse> {

    final UserReportActivity activity;

    ReportOptionCallback(UserReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ReportOptionResponse response) {
        activity.reportOptionAdapter = new UserReportActivity.ReportOptionAdapter(response.data.list);
        // A new layout manager and adapter are created on each success, so a repeated request
        // replaces both.
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.recyclerView.setAdapter(activity.reportOptionAdapter);
    }

    @Override
    public void onFailure(Throwable error, RequestSender.ApiResult apiResult) {
    }

    @Override
    public Class<ReportOptionResponse> getResponseType() {
        return ReportOptionResponse.class;
    }
}
