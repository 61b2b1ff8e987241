/*
 * Swipe-refresh hook that shows the spinner, resets pageIndex to 1 and reloads, so
 * InviteDetailCallback replaces the list instead of appending.
 */
package com.raldaro.activity.activity.invite;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class InviteDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final InviteDetailActivity activity;

  InviteDetailRefreshListener(InviteDetailActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onRefresh() {
    activity.layoutRefresh.setRefreshing(true);
    activity.pageIndex = 1;
    activity.initData();
  }
}
