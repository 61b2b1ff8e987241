/*
 * Fits the channel fragment into the shared list callback, taking the adapter, seen-item set, page
 * counter and empty view from the fragment. onReply also stores the reply, its filter mark and
 * whether the list is locked, then gives the nickname keyword and data to the adapter.
 */
package com.raldaro.activity.activity.main;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldaro.activity.network.response.HomeIndexResponse;

import java.util.Set;

/**
 * 首页列表 (附近 / 活跃 / 搜索) 一页数据的回调
 */
class ChannelLoadCallback extends HomeListCallback {
    final ChannelIndexFragment fragment;
    final String nickname;

    ChannelLoadCallback(ChannelIndexFragment fragment, String nickname, boolean refresh) {
        super(refresh);
        this.fragment = fragment;
        this.nickname = nickname;
    }

    @Override
    BaseQuickAdapter<HomeIndexResponse.Data.ListData, BaseViewHolder> adapter() {
        // Null once the fragment has left its activity, which makes the base class drop the reply.
        return fragment.getActivity() == null ? null : fragment.adapter;
    }

    @Override
    Set<HomeIndexResponse.Data.ListData> loadedItems() {
        return fragment.loadedItems;
    }

    @Override
    void onReply(HomeIndexResponse result) {
        fragment.smart.setRefreshing(false);
        // A failure arrives here as null and only stops the refresh spinner.
        if (result == null) {
            return;
        }
        fragment.indexResponse = result;
        fragment.filterMark = result.data.filter_mark;
        // 没有查看权限时列表模糊显示, 点击和回到页面时弹出权限说明
        boolean locked = result.data.permission != null && result.data.permission.result != 1;
        // locked is true only when a permission object came back with a result other than 1;
        // without one, the list stays open.
        fragment.showPermissionDialog = locked;
        // The fragment's adapter must be a ChannelSingleAdapter, or this cast throws
        // ClassCastException.
        ChannelSingleAdapter channelAdapter = (ChannelSingleAdapter) fragment.adapter;
        channelAdapter.setKeyword(nickname);
        channelAdapter.setRoundedData(locked, result);
    }

    @Override
    void nextPage() {
        fragment.pageIndex++;
    }

    @Override
    void showEmptyPage(boolean netError, boolean empty) {
        // The base class calls this only on refresh: a network error or an empty page shows the
        // fragment's empty view, and otherwise showEmpty(false) goes to the recycler view.
        if (netError || empty) {
            ChannelIndexFragment.accessShowEmptyView(fragment, netError, true);
        } else {
            fragment.recyclerView.showEmpty(false);
        }
    }
}
