/*
 * Applies the goods-list response to ChatBuyCountActivity by writing prices, names and the
 * selected goods id into the activity's fields and views, then starts a balance load. Only a list
 * of exactly two items is applied; any other size and any failure leave the screen unchanged.
 */
package com.raldaro.activity.activity;

import network.callback.RequestSender;
import app.network.ResponseCallback;

import com.raldaro.activity.network.response.GoodListResponse;

class ChatBuyGoodListCallback implements ResponseCallback<GoodListResponse> {
    
    final ChatBuyCountActivity activity;
    
    ChatBuyGoodListCallback(ChatBuyCountActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public Class<GoodListResponse> getResponseType() {
        return GoodListResponse.class;
    }
    
    @Override
    public void onSuccess(GoodListResponse response) {
        // The two price and name slots read indexes 0 and 1, so the size must be exactly two to
        // avoid out-of-range reads.
        if (response.data.list.size() == 2) {
            activity.goodList = response;
            // The second item starts out selected.
            activity.selectedGoodsId = activity.goodList.data.list.get(1).id;
            activity.tvPriceOne.setText(activity.formatPrice(activity.goodList.data.list.get(0).price.doubleValue()));
            activity.tvPriceTwo.setText(activity.formatPrice(activity.goodList.data.list.get(1).price.doubleValue()));
            activity.tvCountOne.setText(activity.goodList.data.list.get(0).name);
            activity.tvCountTwo.setText(activity.goodList.data.list.get(1).name);
            activity.price = response.data.list.get(0).price;
            // loadBalance runs last, after goodList, selectedGoodsId and price are all assigned.
            activity.loadBalance();
        }
    }
    
    @Override
    public void onFailure(Throwable error, RequestSender.ApiResult apiError) {
    }
}
