package com.raldaro.activity.activity.main;

import io.rong.imlib.RongIMClient;

class UnreadCountCallback extends RongIMClient.ResultCallback<Integer> {
    final MessageFragment fragment;

    final int total;

    UnreadCountCallback(MessageFragment fragment, int total) {
        super();
        this.fragment = fragment;
        this.total = total;
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }

    @Override
    public void onSuccess(Integer integer) {
        fragment.tabView.setUnreadTotal(integer);
        fragment.tabView.setBadgeCount(total - integer.intValue());
    }
}
