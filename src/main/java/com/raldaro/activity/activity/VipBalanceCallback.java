/*
 * Shows the user's available balance on VipActivity and makes balance payment visible only when
 * the balance covers the selected good's price.
 */
package com.raldaro.activity.activity;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.UserMyResponse;

class VipBalanceCallback implements ResponseCallback<UserMyResponse> {
  final VipActivity activity;

  VipBalanceCallback(VipActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(UserMyResponse response) {
    // The label and discountPrice both come from data.available.
    activity.tvBalance.setText("余额支付(" + response.data.available + "元)");

    activity.discountPrice = response.data.available;
    // Equal amounts count as enough: with 30 available and a price of 30, balance pay is shown;
    // with 29 it is hidden. goodAdapter.selectedGood must already be set.
    if (activity.discountPrice < activity.goodAdapter.selectedGood.price) {
      activity.setBalancePayVisible(false);
    } else {
      activity.setBalancePayVisible(true);
    }
  }

  @Override
  public void onFailure(Throwable th, RequestSender.ApiResult result) {
  }

  @Override
  public Class<UserMyResponse> getResponseType() {
    return UserMyResponse.class;
  }
}
