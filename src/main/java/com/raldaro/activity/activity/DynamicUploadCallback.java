/*
 * On a successful request, removes one image from the activity's upload layout; a failed request
 * leaves the layout unchanged.
 */
package com.raldaro.activity.activity;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.BaseResponse;

class DynamicUploadCallback implements ResponseCallback<BaseResponse> {
  final ReportDeleteConfirmListener fragment;

  DynamicUploadCallback(ReportDeleteConfirmListener fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(BaseResponse response) {
    // The index is read from the listener when the response arrives, not when the request was
    // sent.
    fragment.activity.uploadImagesLayout.removeImage(fragment.index);
  }

  @Override
  public void onFailure(Throwable th, RequestSender.ApiResult result) {
  }

  @Override
  public Class<BaseResponse> getResponseType() {
    return BaseResponse.class;
  }
}
