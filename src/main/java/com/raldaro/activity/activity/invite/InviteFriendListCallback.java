/*
 * Handles paged friend-list responses for InviteFriendListActivity, branching on its pageIndex.
 * Page 1 replaces the adapter data and stops the refresh spinner. Later pages either end load-more
 * when they are empty, or append their items and complete load-more.
 */
package com.raldaro.activity.activity.invite;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.InviteFriendListResponse;

class InviteFriendListCallback implements ResponseCallback<InviteFriendListResponse> {
  final InviteFriendListActivity activity;

  InviteFriendListCallback(InviteFriendListActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public Class<InviteFriendListResponse> getResponseType() {
    return InviteFriendListResponse.class;
  }
  
  @Override
  public void onFailure(Throwable throwable, RequestSender.ApiResult result) {
    activity.layoutRefresh.setRefreshing(false);
    activity.adapter.getLoadMoreModule().loadMoreFail();
    // Steps back the page that load-more advanced, so a retry asks for the same page.
    activity.pageIndex--;
  }
  
  @Override
  public void onSuccess(InviteFriendListResponse response) {
    // An empty first page only clears the list; loadMoreEnd is reached only for pages after the
    // first.
    if (activity.pageIndex == 1) {
      activity.adapter.replaceData(response.data.list);
      activity.layoutRefresh.setRefreshing(false);
    } else if (response.data.list.isEmpty()) {
      activity.adapter.getLoadMoreModule().loadMoreEnd();
    } else {
      activity.adapter.addData(response.data.list);
      activity.adapter.getLoadMoreModule().loadMoreComplete();
    } 
  }
}
