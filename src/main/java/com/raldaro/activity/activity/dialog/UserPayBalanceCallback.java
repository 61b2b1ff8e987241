/*
 * Fills in the pay dialog's balance line from a user-info response and offers balance payment only
 * when the balance covers the price; a failed request leaves the dialog as it was.
 */
package com.raldaro.activity.activity.dialog;

import android.view.View;
import android.widget.TextView;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.UserMyResponse;

class UserPayBalanceCallback
  implements ResponseCallback<UserMyResponse>
{
  final UserPayDialog dialog;
  
  UserPayBalanceCallback(UserPayDialog dialog) {
    this.dialog = dialog;
  }
  
  @Override
  public Class<UserMyResponse> getResponseType() {
    return UserMyResponse.class;
  }
  
  @Override
  public void onFailure(Throwable throwable, RequestSender.ApiResult result) {}
  
  @Override
  public void onSuccess(UserMyResponse response) {
    UserPayDialog payDialog = this.dialog;
    TextView balanceView = payDialog.tvBalance;
    StringBuilder builder = new StringBuilder();
    // The balance is shown in parentheses, e.g. an available 50.0 becomes "(50.0)".
    builder.append("(");
    builder.append(response.data.available);
    builder.append(")");
    balanceView.setText(builder.toString());
    double available = response.data.available;
    // The price is stored as text, so a value that is not a number throws here, after the balance
    // text was already set.
    double price = Double.parseDouble(this.dialog.price);
    // Balance payment is offered only when the balance covers the price
    if (available < price) {
      this.dialog.llBalancePay.setVisibility(View.GONE);
    } else {
      // The pay type is set before the refresh so the selection redraws with it; e.g. available
      // 30.0 and price "30" is not less, so balance pay is chosen and shown, while 20.0 against
      // "30" hides it.
      this.dialog.payType = 3;
      this.dialog.updatePayTypeSelection();
      this.dialog.llBalancePay.setVisibility(View.VISIBLE);
    }
  }
}
