/*
 * Fills VipActivity from the good list response. It binds the banner, handles the discount row,
 * stores the list in goodList and builds a GoodAdapter for it. It then preselects a good, requests
 * member info, and attaches a new CenterLayoutManager and the adapter to the recycler view.
 * ActivityActionHelper.selectVipItem returns early while goodList or goodAdapter is still null.
 */
package com.raldaro.activity.activity;

import android.text.TextUtils;
import android.view.View;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.GoodListResponse;
import com.raldaro.activity.widget.CenterLayoutManager;

class GoodListCallback implements ResponseCallback<GoodListResponse> {
    final VipActivity activity;

    GoodListCallback(VipActivity throwOptionalParameter) {
        activity = throwOptionalParameter;
    }

    @Override
    public void onSuccess(GoodListResponse goodListResponse) {
        activity.bindBanner(goodListResponse);
        // Both branches set the discount row to GONE; the title and end-date texts are filled only
        // when end_time and title are both non-empty.
        if (TextUtils.isEmpty(goodListResponse.data.discount.end_time)
                || TextUtils.isEmpty(goodListResponse.data.discount.title)) {
            activity.llItemYouhui.setVisibility(View.GONE);
        } else {
            activity.llItemYouhui.setVisibility(View.GONE);
            activity.tv_youhui.setText(goodListResponse.data.discount.title + "\n优惠");
            activity.tv_end_date.setText("有效截止   " + goodListResponse.data.discount.end_time);
        }
        activity.loadVipStatus();
        activity.goodList=goodListResponse;
        activity.goodAdapter=activity.new GoodAdapter(goodListResponse.data.list);
        // Each good with a non-empty memo becomes selectedGood in turn, so the last one wins. With
        // memos on goods 0 and 2, the selection ends on good 2 and the banner on item 3, because
        // of the i + 1 offset.
        for (int i = 0; i < goodListResponse.data.list.size(); i++) {
            if (!TextUtils.isEmpty(goodListResponse.data.list.get(i).memo)) {
                activity.goodAdapter.selectedGood = goodListResponse.data.list.get(i);
                if(null != activity.banner){
                    activity.banner.setCurrentItem(i + 1);
                }
            }
        }
        activity.loadMemberInfo();
        activity.centerLayoutManager=new CenterLayoutManager(activity, 0, false);
        activity.recyclerView.setLayoutManager(activity.centerLayoutManager);
        activity.recyclerView.setAdapter(activity.goodAdapter);
    }

    @Override
    public Class<GoodListResponse> getResponseType() {
        return GoodListResponse.class;
    }

    @Override
    public void onFailure(Throwable throwable, RequestSender.ApiResult apiResult) {
        
    }
}
