/*
 * Handles the black-list reply for BlackListActivity and stops the refresh spinner on success and
 * on failure. A null or empty list shows an empty page with a reload action. Otherwise the entries
 * are copied into the activity's shared list; the first non-empty reply also creates the adapter,
 * layout manager, divider and remove listener, and then the rows are refreshed.
 */
package com.raldaro.activity.activity.main.setting.blacklist;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.DensityUtil;
import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.BlackListResponse;
import com.raldaro.activity.widget.EmptyPageView;
import com.raldaro.activity.widget.RecyclerViewDivider;

import java.util.List;

class BlackListCallback implements ResponseCallback<BlackListResponse> {
    final BlackListActivity activity;
    BlackListCallback(BlackListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(BlackListResponse response) {
        activity.layoutRefresh.setRefreshing(false);

        List<BlackListResponse.BlackList> list = response.data.list;
        // Null and zero-size lists both count as empty; blackLists then keeps its old entries and
        // only the empty view is shown.
        if (list == null || list.size() == 0){
            EmptyPageView emptyPageView = new EmptyPageView(activity);
            // The empty page's action reloads with isRefresh set to true.
            emptyPageView.setEmptyType(EmptyPageView.EMPTY_TYPE.EMPTY_NOT_CONTENT_NOT_RETERY, () -> activity.loadBlackList(true)).show();
            activity.emptyRecyclerView.setEmptyView(emptyPageView);
            activity.emptyRecyclerView.showEmpty(true);
        } else {
            // Clearing and then calling addAll keeps the list object the adapter was built with,
            // so notifyDataSetChanged sees the new contents.
            activity.blackLists.clear();
            activity.blackLists.addAll(response.data.list);
            // Setup runs only once; later replies reuse the existing adapter and its remove
            // listener.
            if (activity.adapter == null) {
                activity.adapter = new BlackListAdapter(activity.blackLists);
                activity.emptyRecyclerView.setupRecyclerView(activity.adapter,new LinearLayoutManager(activity));
                // The divider is 1 dp high, converted to pixels by DensityUtil.
                activity.emptyRecyclerView.addItemDecorationOnce(new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL, DensityUtil.dp2px(1.0F), Color.parseColor("#F0F0F0")));
                activity.adapter.setOnRemoveListener(uid -> activity.removeBlackUser(uid));
            }
            activity.adapter.notifyDataSetChanged();
            activity.emptyRecyclerView.showEmpty(false);
        }
    }

    @Override
    public void onFailure(Throwable th, RequestSender.ApiResult apiResult) {
        // A failure only stops the spinner; the current rows or empty view stay as they are.
        activity.layoutRefresh.setRefreshing(false);
    }

    @Override
    public Class<BlackListResponse> getResponseType() {
        return BlackListResponse.class;
    }
}
