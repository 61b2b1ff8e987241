/*
 * Handles the product list response for MaleChargeItemView. It fills the discount texts, hands the
 * response to the view's listener and stores the data. On the first response it builds the
 * adapter, picks a default item, sets pay type 2 and attaches a centering horizontal layout
 * manager. Later responses only refresh the existing adapter. It ends by calling getMyInfo, after
 * the selection is in place.
 */
package com.raldaro.activity.widget;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.GoodListResponse;

// 商品回调
class MaleChargeItemGoodListCallback implements ResponseCallback<GoodListResponse> {


    final MaleChargeItemView maleChargeItemView;


    MaleChargeItemGoodListCallback(MaleChargeItemView view) {
        this.maleChargeItemView = view;
    }

    @Override
    public void onSuccess(GoodListResponse response) {
        // The discount texts are written only when both end_time and title are non-empty, and in
        // both branches the discount row is set to GONE.
        if(!TextUtils.isEmpty(response.data.discount.end_time)&&!TextUtils.isEmpty(response.data.discount.title)) {
            maleChargeItemView.ll_item_youhui.setVisibility(View.GONE);
            maleChargeItemView.tv_youhui.setText(response.data.discount.title + "\n优惠");
            maleChargeItemView.tv_end_date.setText("有效截止   " + response.data.discount.end_time);
        }else {
            maleChargeItemView.ll_item_youhui.setVisibility(View.GONE);
        }
        // The listener sees the response before goodData is replaced.
        maleChargeItemView.listener.onDataLoaded(response);
        maleChargeItemView.goodData = response.data;
        // The adapter is built only once. Later calls keep the existing adapter and just notify
        // it.
        if (maleChargeItemView.adapter == null) {
            maleChargeItemView.adapter = maleChargeItemView. new GoodListAdapter(maleChargeItemView.goodData.list);
            // The loop never breaks, so the last item with a non-empty memo wins: with memos on
            // items 1 and 3, item 3 is selected.
            for (GoodListResponse.ListData ld : maleChargeItemView.goodData.list) {
                if (!TextUtils.isEmpty(ld.memo)) {
                    maleChargeItemView.adapter.selectedItem = ld;
                }
            }
            if (maleChargeItemView.adapter.selectedItem == null) {
                // This falls back to the first product when no memo is set, so an empty list
                // throws here.
                maleChargeItemView.adapter.selectedItem = maleChargeItemView.goodData.list.get(0);
            }
            maleChargeItemView.tv_real_price.setText(maleChargeItemView.adapter.selectedItem.discount_amount);
            // Pay type 2 is the default until the balance is known.
            maleChargeItemView.selectPayType(2);
            // The layout manager is stored on the view because the item click listener later calls
            // its scrollToCenter.
            maleChargeItemView.layoutManager = new CenterLayoutManager(maleChargeItemView.getContext(), RecyclerView.HORIZONTAL, false);
            maleChargeItemView.rvList.setLayoutManager(maleChargeItemView.layoutManager);
            maleChargeItemView.rvList.setAdapter(maleChargeItemView.adapter);
        } else {
            maleChargeItemView.adapter.notifyDataSetChanged();
        }
        // This runs last, so by this point adapter and selectedItem are already set.
        maleChargeItemView.getMyInfo();

    }

    @Override
    public Class<GoodListResponse> getResponseType() {
        return GoodListResponse.class;
    }

    @Override
    public void onFailure(Throwable e, RequestSender.ApiResult apiResult) {
    }


}
