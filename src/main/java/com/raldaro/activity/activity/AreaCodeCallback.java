/*
 * Handles the area-code list reply for MobileLoginActivity by opening SelectLoginAreaDialog with
 * the returned list. The chosen code is saved in AreaCodeStore and shown on the activity's
 * area-code view, and failures leave everything unchanged.
 */
package com.raldaro.activity.activity;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.activity.dialog.SelectLoginAreaDialog;
import com.raldaro.activity.common.city.AreaCodeStore;
import com.raldaro.activity.network.response.getAreaCodeListResponse;

import kotlin.Unit;

class AreaCodeCallback implements ResponseCallback<getAreaCodeListResponse> {
  final MobileLoginActivity activity;

  AreaCodeCallback(MobileLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(getAreaCodeListResponse response) {
    // Skipped when the body or its data is missing, or when the activity is already finishing.
    if (response == null || response.getData() == null || activity.isFinishing()) {
      return;
    }
    SelectLoginAreaDialog.Companion.show(activity.getSupportFragmentManager(), response.getData().getList(), code -> {
      AreaCodeStore.getInstance().setAreaCode(code);
      // For example, code 44 shows as "+44".
      activity.areaCode.setText("+" + code);
      // A Kotlin function type called from Java must return Unit.INSTANCE.
      return Unit.INSTANCE;
    });
  }

  @Override
  public void onFailure(Throwable th, RequestSender.ApiResult result) {
  }

  @Override
  public Class<getAreaCodeListResponse> getResponseType() {
    return getAreaCodeListResponse.class;
  }
}
