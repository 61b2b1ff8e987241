/*
 * Load-more hook that advances pageIndex before reloading, so InviteDetailCallback sees a page
 * above 1 and appends.
 */
package com.raldaro.activity.activity.invite;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

class InviteDetailLoadMoreListener implements OnLoadMoreListener {
  final InviteDetailActivity activity;

  InviteDetailLoadMoreListener(InviteDetailActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onLoadMore() {
    activity.pageIndex++;
    activity.initData();
  }
}
