/*
 * Handles the responses to paged invite-detail requests made by InviteDetailActivity, and uses its
 * pageIndex to decide how the data lands. Page 1 replaces the adapter contents and any later page
 * appends to them. Either way the refresh spinner stops.
 */
package com.raldaro.activity.activity.invite;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.InviteDetailResponse;

class InviteDetailCallback implements ResponseCallback<InviteDetailResponse> {
  final InviteDetailActivity activity;

  InviteDetailCallback(InviteDetailActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public Class<InviteDetailResponse> getResponseType() {
    return InviteDetailResponse.class;
  }
  
  @Override
  public void onFailure(Throwable throwable, RequestSender.ApiResult result) {
    // Undoes the increment made by the load-more listener, so the next attempt asks for the same
    // page again; for example, 3 drops back to 2.
    activity.pageIndex--;
    activity.layoutRefresh.setRefreshing(false);
    activity.adapter.getLoadMoreModule().loadMoreFail();
  }
  
  @Override
  public void onSuccess(InviteDetailResponse response) {
    if (activity.pageIndex == 1) {
      activity.adapter.replaceData(response.data.list);
    } else {
      activity.adapter.addData(response.data.list);
    } 
    activity.layoutRefresh.setRefreshing(false);
    // This is checked on every page, including page 1, so an empty first page shows the
    // end-of-list state at once.
    if (response.data.list.isEmpty()) {
      activity.adapter.getLoadMoreModule().loadMoreEnd();
    } else {
      activity.adapter.getLoadMoreModule().loadMoreComplete();
    }
  }
}
