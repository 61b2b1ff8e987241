/*
 * Upload callback for one picked video. Whether the upload succeeds or fails, it hides the
 * activity's loading dialog and reloads the list. The activity must be a BaseActivity, or the cast
 * throws.
 */
package com.raldaro.activity.activity.userdata;

import android.app.Activity;

import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.activity.upload.MediaUploader;
import com.raldaro.activity.network.response.UploadFileResponse;

class UploadResultCallback implements MediaUploader.UploadCallback {
  final UserDataPhotoFragment fragment;
  final Activity activity;

  @Override
  public void onSuccess(UploadFileResponse response) {
    ((BaseActivity)this.activity).hideLoadingDialog();
    this.fragment.loadList();
  }

  @Override
  public void onFailure() {
    ((BaseActivity)this.activity).hideLoadingDialog();
    this.fragment.loadList();
  }

  UploadResultCallback(UserDataPhotoFragment fragment, Activity activity)
  {
    this.fragment = fragment;
    this.activity = activity;
  }
}
