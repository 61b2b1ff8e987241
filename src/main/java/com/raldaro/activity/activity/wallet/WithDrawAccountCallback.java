/*
 * Fills the withdraw screen from the account response. The available amount is shown and also
 * becomes the upper limit of a new AmountInputFilter on the amount field.
 */
package com.raldaro.activity.activity.wallet;

import android.text.InputFilter;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.AccountIndexResponse;

class WithDrawAccountCallback implements ResponseCallback<AccountIndexResponse> {
    final WithDrawActivity activity;

    WithDrawAccountCallback(WithDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AccountIndexResponse response) {
        this.activity.name = String.valueOf(response.data.available);
        this.activity.tvMoney.setText(this.activity.name);
        AmountInputFilter filter = new AmountInputFilter();
        // This parses the text just produced by String.valueOf, so the limit equals the available
        // amount; for example, 35.5 available caps input at 35.5.
        filter.maxAmount = Double.valueOf(this.activity.name);
        // Replaces any filters already set on the field with this single one.
        this.activity.edit.setFilters(new InputFilter[]{filter});
    }

    @Override
    public void onFailure(Throwable t, RequestSender.ApiResult error) {
    }

    @Override
    public Class<AccountIndexResponse> getResponseType() {
        return AccountIndexResponse.class;
    }
}
