/*
 * Applies the member info response to VipActivity. It stores the vip id and expiry date, then
 * rewrites the submit button and real-price label from the adapter's selected good.
 */
package com.raldaro.activity.activity;

import android.view.View;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.UserMyResponse;

class UserMyCallback implements ResponseCallback<UserMyResponse> {
    final VipActivity activity;

    UserMyCallback(VipActivity throwOptionalParameter) {
        activity = throwOptionalParameter;
    }

    @Override
    public void onSuccess(UserMyResponse userMyResponse) {
        activity.currentVipId=userMyResponse.data.vip_id;
        activity.expireDate = userMyResponse.data.vip_overdue;
        // Dereferences goodAdapter.selectedGood with no null check, so an adapter and a selected
        // good must exist when this response arrives. The label shows discount_amount while the
        // discount row is visible and price otherwise, matching selectVipItem.
        if (activity.llItemYouhui.getVisibility() == View.VISIBLE) {
            activity.submit.setText("¥" + activity.goodAdapter.selectedGood.discount_amount + " " +
                    "立即开通" + activity.goodAdapter.selectedGood.name);
            activity.tv_real_price.setText(activity.goodAdapter.selectedGood.discount_amount);
        } else {
            activity.submit.setText("¥" + activity.goodAdapter.selectedGood.price + " " +
                    "立即开通" + activity.goodAdapter.selectedGood.name);
            // Concatenation turns price into a String, so setText receives text rather than a
            // number.
            activity.tv_real_price.setText(activity.goodAdapter.selectedGood.price + "");
        }

    }

    @Override
    public Class<UserMyResponse> getResponseType() {
        return UserMyResponse.class;
    }

    @Override
    public void onFailure(Throwable throwable, RequestSender.ApiResult apiResult) {

    }
}
