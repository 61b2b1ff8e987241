/*
 * Applies one page of the visit-list reply to VisitListFragment, sharing its list, adapter, page
 * counter, refresh layout and empty view. A refresh replaces the list and a load-more appends to
 * it. Both paths stop the refresh spinner and update the empty view.
 */
package com.raldaro.activity.activity.message;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.VisitListResponse;

class VisitListResponseCallback implements ResponseCallback<VisitListResponse> {
    final VisitListFragment fragment;
    final boolean refresh;

    VisitListResponseCallback(VisitListFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(VisitListResponse res) {
        // A refresh clears the old rows first, so a first page of 20 leaves exactly 20 rows; a
        // load-more appends them to the rows already there.
        if (refresh) {
            fragment.visitList.clear();
        }
        fragment.visitList.addAll(res.data.list);
        fragment.adapter.setList(fragment.visitList);
        // pageIndex advances after each successful reply, including one with an empty page.
        fragment.pageIndex++;
        // An empty page tells the load-more module there is nothing more to load; a non-empty page
        // just ends the current load.
        if (res.data.list.isEmpty()) {
            fragment.adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            fragment.adapter.getLoadMoreModule().loadMoreComplete();
        }
        fragment.layoutRefresh.setRefreshing(false);
        if (fragment.emptyPageView != null) {
            fragment.emptyRecyclerView.setEmptyView(fragment.emptyPageView);
            fragment.emptyRecyclerView.showEmpty(fragment.visitList.isEmpty());
        }
    }

    @Override
    public void onFailure(Throwable t, RequestSender.ApiResult result) {
        fragment.layoutRefresh.setRefreshing(false);
        // Only a failed load-more marks the load-more footer as failed; a failed refresh just
        // stops the spinner.
        if (!refresh) fragment.adapter.getLoadMoreModule().loadMoreFail();
        if (fragment.emptyPageView != null) {
            fragment.emptyRecyclerView.setEmptyView(fragment.emptyPageView);
            fragment.emptyRecyclerView.showEmpty(fragment.visitList.isEmpty());
        }
    }

    @Override
    public Class<VisitListResponse> getResponseType() {
        return VisitListResponse.class;
    }
}
