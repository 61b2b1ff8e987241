/*
 * Binds MaleRecommendFragment to the shared home list callback: the adapter, which is null once
 * the fragment has no activity, its seen-item set, its page counter and its own empty page.
 * onReply only hides the loading indicator and stops the refresh spinner, and it runs on failure
 * too, with a null result.
 */
package com.raldaro.activity.activity.main;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldaro.activity.network.response.HomeIndexResponse;

import java.util.Set;

/**
 * 首页"推荐" (男士推荐 (招募中的男用户)) 一页数据的回调
 */
class MaleRecommendLoadCallback extends HomeListCallback {
    final MaleRecommendFragment fragment;

    MaleRecommendLoadCallback(MaleRecommendFragment fragment, boolean refresh) {
        super(refresh);
        this.fragment = fragment;
    }

    @Override
    BaseQuickAdapter<HomeIndexResponse.Data.ListData, BaseViewHolder> adapter() {
        return fragment.getActivity() == null ? null : fragment.adapter;
    }

    @Override
    Set<HomeIndexResponse.Data.ListData> loadedItems() {
        return fragment.loadedItems;
    }

    @Override
    void onReply(HomeIndexResponse result) {
        fragment.hideLoading();
        fragment.smart.setRefreshing(false);
    }

    @Override
    void nextPage() {
        fragment.pageIndex++;
    }

    @Override
    void showEmptyPage(boolean netError, boolean empty) {
        fragment.showEmptyPage(netError, empty);
    }
}
