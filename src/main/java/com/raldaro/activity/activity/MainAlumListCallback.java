/*
 * Queues popup 50 on MainActivity when the album list response holds at least one entry. An empty,
 * missing or failed response queues nothing.
 */
package com.raldaro.activity.activity;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.AlumListResponse;

class MainAlumListCallback implements ResponseCallback<AlumListResponse> {
  final MainActivity activity;

  MainAlumListCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(AlumListResponse response) {
    // Only response and data are null-checked, so list must be non-null whenever data is present.
    if (response != null && response.data != null && response.data.list.size() > 0) {
      activity.enqueuePopup(50);
    }
  }

  @Override
  public void onFailure(Throwable th, RequestSender.ApiResult result) {
  }

  @Override
  public Class<AlumListResponse> getResponseType() {
    return AlumListResponse.class;
  }
}
