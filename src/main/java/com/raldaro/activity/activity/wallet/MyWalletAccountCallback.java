/*
 * Handles the account summary response for MyWalletActivity by copying the available amount, the
 * balance and the Alipay account details into the activity's fields and text views. Failures are
 * ignored, so the views keep their previous text.
 */
package com.raldaro.activity.activity.wallet;

import android.text.TextUtils;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.AccountIndexResponse;

class MyWalletAccountCallback implements ResponseCallback<AccountIndexResponse> {
    final MyWalletActivity activity;

    MyWalletAccountCallback(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AccountIndexResponse response) {
        // The available amount is stored as a string in the activity's account field as well as
        // being shown.
        this.activity.account = String.valueOf(response.data.available);
        this.activity.tvAvailable.setText(response.data.available + "");
        this.activity.tvBalance.setText(response.data.balance);
        this.activity.alipayAccount = response.data.alipay_account;
        this.activity.accountName = response.data.alipay_username;
        // The account line is set only when an Alipay account is present; otherwise tvAccountName
        // keeps whatever text it had.
        if (!TextUtils.isEmpty(response.data.alipay_account)) {
            this.activity.tvAccountName.setText(this.activity.alipayAccount + "   " + this.activity.accountName);
        }
    }

    @Override
    public void onFailure(Throwable t, RequestSender.ApiResult error) {
    }

    @Override
    public Class<AccountIndexResponse> getResponseType() {
        return AccountIndexResponse.class;
    }
}
