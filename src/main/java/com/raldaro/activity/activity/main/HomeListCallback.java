/*
 * Subclasses supply the adapter, seen-item set, page counter and empty page. onSuccess calls
 * onReply, updates the set and the list, advances the page, then sets the load-more state, in that
 * order. A null adapter means the screen is gone and the reply is dropped, and a reply without
 * data is handled as a failure.
 */
package com.raldaro.activity.activity.main;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldaro.activity.network.response.HomeIndexResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 首页列表 (推荐 / 附近 / 活跃 / 搜索) 一页数据的回调, 各列表共用: 去掉翻页时重复返回的用户, 刷新时换掉整页,
 * 没有数据时显示空页面, 不足一页时结束加载更多; 失败时刷新显示网络错误页, 翻页可重试.
 */
abstract class HomeListCallback implements ResponseCallback<HomeIndexResponse> {
    /**
     * A page with fewer raw items than this ends load more.
     */
    private static final int PAGE_SIZE = 20;

    final boolean refresh;

    HomeListCallback(boolean refresh) {
        this.refresh = refresh;
    }

    /** 列表的 adapter, 页面已离开时为 null */
    abstract BaseQuickAdapter<HomeIndexResponse.Data.ListData, BaseViewHolder> adapter();

    abstract Set<HomeIndexResponse.Data.ListData> loadedItems();

    /** 收到回复 (失败时 result 为 null): 收起刷新和加载中 */
    abstract void onReply(HomeIndexResponse result);

    abstract void nextPage();

    abstract void showEmptyPage(boolean netError, boolean empty);

    @Override
    public void onSuccess(HomeIndexResponse result) {
        if (adapter() == null) {
            return;
        }
        if (result == null || result.data == null) {
            onFailure(null, null);
            return;
        }
        onReply(result);
        if (refresh) {
            // A refresh forgets earlier pages, so users seen before count as new again.
            loadedItems().clear();
        }
        List<HomeIndexResponse.Data.ListData> newItems = new ArrayList<>();
        if (result.data.list != null) {
            for (HomeIndexResponse.Data.ListData item : result.data.list) {
                // Set.add returns false for an item already held, by ListData's equals and
                // hashCode: if page 2 repeats 3 of page 1's users, only 17 of its 20 are shown.
                if (loadedItems().add(item)) {
                    newItems.add(item);
                }
            }
        }
        if (refresh) {
            adapter().setList(newItems);
            showEmptyPage(false, newItems.isEmpty());
        } else {
            adapter().addData(newItems);
        }
        // Advances the page after every successful reply, even when every item was a duplicate.
        nextPage();
        // Checks the raw list size before duplicates are removed, so 20 items with 3 repeats still
        // count as a full page.
        if (result.data.list == null || result.data.list.size() < PAGE_SIZE) {
            adapter().getLoadMoreModule().loadMoreEnd(refresh);
        } else {
            adapter().getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onFailure(Throwable cause, RequestSender.ApiResult apiResult) {
        if (adapter() == null) {
            return;
        }
        onReply(null);
        if (refresh) {
            // A failed refresh shows the empty page in its network-error form.
            showEmptyPage(true, true);
        } else {
            adapter().getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public Class<HomeIndexResponse> getResponseType() {
        return HomeIndexResponse.class;
    }
}
