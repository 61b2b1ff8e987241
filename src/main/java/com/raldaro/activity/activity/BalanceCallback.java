/*
 * Shows the available balance on ChatBuyCountActivity and decides whether the balance-payment
 * option appears, and failures change nothing.
 */
package com.raldaro.activity.activity;

import android.view.View;

import app.network.ResponseCallback;
import network.callback.RequestSender;
import com.raldaro.activity.network.response.UserMyResponse;

/** 加次包页的余额: 余额够付当前价格时才显示余额支付 */
class BalanceCallback implements ResponseCallback<UserMyResponse> {
  final ChatBuyCountActivity activity;

  BalanceCallback(ChatBuyCountActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(UserMyResponse response) {
    activity.tvBalance.setText("余额支付(" + response.data.available + "元)");
    // A balance equal to the price counts as enough: with available 10 and price 10 the option
    // stays visible, while 9.5 hides it.
    activity.yue.setVisibility(response.data.available < activity.price ? View.GONE : View.VISIBLE);
  }

  @Override
  public void onFailure(Throwable th, RequestSender.ApiResult result) {
  }

  @Override
  public Class<UserMyResponse> getResponseType() {
    return UserMyResponse.class;
  }
}
