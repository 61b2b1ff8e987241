/*
 * Network callback for a delete request. It reloads the list on success and on failure alike, so
 * the grid shows the server's current album whether or not the deletion went through.
 * getResponseType names BaseResponse as the expected reply class.
 */
package com.raldaro.activity.activity.userdata;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.BaseResponse;

class DeleteResultCallback implements ResponseCallback<BaseResponse> {
  final UserDataPhotoFragment fragment;

  @Override
  public void onSuccess(BaseResponse response) {
    this.fragment.loadList();
  }

  @Override
  public void onFailure(Throwable error, RequestSender.ApiResult errResponse) {
    this.fragment.loadList();
  }

  @Override
  public Class<BaseResponse> getResponseType() {
    return BaseResponse.class;
  }

  DeleteResultCallback(UserDataPhotoFragment fragment)
  {
    this.fragment = fragment;
  }
}
