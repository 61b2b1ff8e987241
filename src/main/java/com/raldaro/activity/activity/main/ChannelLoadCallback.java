package com.raldaro.activity.activity.main;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.HomeIndexResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页列表 (附近 / 活跃 / 搜索) 一页数据的回调
 */
class ChannelLoadCallback implements ResponseCallback<HomeIndexResponse> {
    private static final int PAGE_SIZE = 20;

    final ChannelIndexFragment fragment;
    final String nickname;
    final boolean refresh;

    ChannelLoadCallback(ChannelIndexFragment fragment, String nickname, boolean refresh) {
        this.fragment = fragment;
        this.nickname = nickname;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(HomeIndexResponse result) {
        if (fragment.getActivity() == null || fragment.adapter == null) {
            return;
        }
        fragment.smart.setRefreshing(false);
        if (result == null || result.data == null) {
            onFailure(null, null);
            return;
        }
        fragment.indexResponse = result;
        fragment.filterMark = result.data.filter_mark;
        // 没有查看权限时列表模糊显示, 点击和回到页面时弹出权限说明
        boolean locked = result.data.permission != null && result.data.permission.result != 1;
        fragment.showPermissionDialog = locked;
        ChannelSingleAdapter channelAdapter = (ChannelSingleAdapter) fragment.adapter;
        channelAdapter.setKeyword(nickname);
        channelAdapter.setRoundedData(locked, result);

        if (refresh) {
            fragment.loadedItems.clear();
        }
        List<HomeIndexResponse.Data.ListData> newItems = new ArrayList<>();
        if (result.data.list != null) {
            for (HomeIndexResponse.Data.ListData item : result.data.list) {
                if (fragment.loadedItems.add(item)) {
                    newItems.add(item);
                }
            }
        }
        if (refresh) {
            fragment.adapter.setList(newItems);
            if (newItems.isEmpty()) {
                ChannelIndexFragment.accessShowEmptyView(fragment, false, true);
            } else {
                fragment.recyclerView.showEmpty(false);
            }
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
        fragment.smart.setRefreshing(false);
        if (refresh) {
            ChannelIndexFragment.accessShowEmptyView(fragment, true, true);
        } else {
            fragment.adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public Class<HomeIndexResponse> getResponseType() {
        return HomeIndexResponse.class;
    }
}
