/*
 * Applies the user info response to MaleChargeItemView: avatar, name, VIP id, balance, and the pay
 * option that the balance allows. It then refreshes the product rows and fills the balance and
 * expiry texts. The expiry text differs for VIP and non-VIP users.
 */
package com.raldaro.activity.widget;

import app.image.load.ImageLoader;
import app.network.ResponseCallback;
import network.callback.RequestSender;
import app.util.AppUtils;

import com.raldaro.activity.R;
import com.raldaro.activity.network.response.UserMyResponse;
import com.raldaro.activity.utils.TextSpanUtil;

//用户信息回调
class MaleChargeItemUserInfoCallback implements ResponseCallback<UserMyResponse> {

    final MaleChargeItemView maleChargeItemView;

    MaleChargeItemUserInfoCallback(MaleChargeItemView view) {

        this.maleChargeItemView = view;
    }


    @Override
    public void onSuccess(UserMyResponse response) {

        ImageLoader.load(maleChargeItemView.ivHead, response.data.avatar_url);
        maleChargeItemView.tvName.setText(response.data.nickname);
        // The vip_id is stored as selectedIndex, which the item click listener later passes to the
        // pay type callback.
        maleChargeItemView.selectedIndex = response.data.vip_id;
        maleChargeItemView.balance = response.data.available;
        // This reads adapter.selectedItem, so it expects the product list to have loaded first.
        // With available 50 and price 30 it shows the balance and picks type 1.
        if (maleChargeItemView.balance >= maleChargeItemView.adapter.selectedItem.price) {
            maleChargeItemView.setBalanceVisible(true);
            maleChargeItemView.selectPayType(1);
        } else {
            maleChargeItemView.setBalanceVisible(false);
            maleChargeItemView.selectPayType(2);
        }
        if (maleChargeItemView.adapter != null) {
            // Rows are rebound so they reflect the newly chosen pay type and balance.
            maleChargeItemView.adapter.notifyDataSetChanged();
        }

        maleChargeItemView.tvBalance.setText("余额支付 (" + response.data.available + ")");
        // Only is_vip == 1 shows the overdue date. Any other value shows the male_charge_date
        // string with a bold colored range.
        if (response.data.is_vip == 1) {
            maleChargeItemView.tvDate.setText("到期时间:" + response.data.vip_overdue);
        } else {
            maleChargeItemView.tvDate.setText(TextSpanUtil.boldColorRange(maleChargeItemView.getContext().getString(R.string.male_charge_date), new int[]{6, 10}, "#2B005C"));
        }

    }

    @Override
    public Class<UserMyResponse> getResponseType() {
        return UserMyResponse.class;
    }

    @Override
    public void onFailure(Throwable e, RequestSender.ApiResult apiResult) {
    }
}
