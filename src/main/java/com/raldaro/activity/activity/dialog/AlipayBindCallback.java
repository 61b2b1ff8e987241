/*
 * Handles the reply to an Alipay account bind request, parsing it as BaseResponse; on success it
 * reports the bound account and name to the dialog's listener, shows a toast and dismisses the
 * dialog, while failure changes nothing.
 */
package com.raldaro.activity.activity.dialog;

import app.network.ResponseCallback;
import network.callback.RequestSender;
import app.util.ToastUtils;

import com.raldaro.activity.network.response.BaseResponse;

class AlipayBindCallback
  implements ResponseCallback<BaseResponse>
{
  final AlipayAccountDialog dialog;
  /**
   * Account and name captured when the request was made, so the listener gets exactly what was
   * submitted.
   */
  final String account;
  final String accountName;
  
  AlipayBindCallback(AlipayAccountDialog dialog, String account, String accountName) {
    this.dialog = dialog;
    this.account = account;
    this.accountName = accountName;
  }
  
  @Override
  public Class<BaseResponse> getResponseType() {
    return BaseResponse.class;
  }
  
  @Override
  public void onFailure(Throwable throwable, RequestSender.ApiResult result) {}
  
  @Override
  public void onSuccess(BaseResponse response) {
    // The listener is optional; when none is set, the toast and dismissal still happen.
    AlipayAccountDialog.AccountBindListener bindingListener = this.dialog.listener;
    if (bindingListener != null)
    {
      bindingListener.onAccountBound(this.account, this.accountName);
    }
    ToastUtils.showToast("绑定成功");
    // Dismissing allowing state loss avoids a crash if the reply arrives after the host has saved
    // its state.
    this.dialog.dismissAllowingStateLoss();
  }
}
