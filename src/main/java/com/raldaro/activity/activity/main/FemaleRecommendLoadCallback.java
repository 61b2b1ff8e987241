package com.raldaro.activity.activity.main;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.HomeIndexResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页"推荐" (女用户的推荐列表) 一页数据的回调
 */
class FemaleRecommendLoadCallback implements ResponseCallback<HomeIndexResponse> {
    private static final int PAGE_SIZE = 20;

    final FemaleRecommendFragment fragment;
    final boolean refresh;

    FemaleRecommendLoadCallback(FemaleRecommendFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(HomeIndexResponse result) {
        if (fragment.getActivity() == null || fragment.adapter == null) {
            return;
        }
        fragment.hideLoading();
        fragment.smart.setRefreshing(false);
        if (result == null || result.data == null) {
            onFailure(null, null);
            return;
        }
        if (refresh) {
            fragment.items.clear();
        }
        // 去掉翻页时重复返回的用户
        List<HomeIndexResponse.Data.ListData> newItems = new ArrayList<>();
        if (result.data.list != null) {
            for (HomeIndexResponse.Data.ListData item : result.data.list) {
                if (fragment.items.add(item)) {
                    newItems.add(item);
                }
            }
        }
        if (refresh) {
            fragment.adapter.setList(newItems);
            fragment.showEmptyPage(false, newItems.isEmpty());
        } else {
            fragment.adapter.addData(newItems);
        }
        fragment.pageIndex++;
        if (result.data.list == null || result.data.list.size() < PAGE_SIZE) {
            fragment.adapter.getLoadMoreModule().loadMoreEnd(refresh);
        } else {
            fragment.adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onFailure(Throwable cause, RequestSender.ApiResult apiResult) {
        if (fragment.getActivity() == null || fragment.adapter == null) {
            return;
        }
        fragment.hideLoading();
        fragment.smart.setRefreshing(false);
        if (refresh) {
            fragment.showEmptyPage(true, true);
        } else {
            fragment.adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public Class<HomeIndexResponse> getResponseType() {
        return HomeIndexResponse.class;
    }
}
