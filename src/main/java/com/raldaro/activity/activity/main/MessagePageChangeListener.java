/*
 * Keeps the message fragment in step with its pager: each selected page stores its index in
 * currentTab, highlights the matching tab, shows the filter row only on page 0 and calls
 * trackPage(true). Scroll events are ignored.
 */
package com.raldaro.activity.activity.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

class MessagePageChangeListener implements ViewPager.OnPageChangeListener {
    final MessageFragment fragment;

    MessagePageChangeListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        fragment.currentTab = position;
        fragment.tabView.highlightTab(position);
        // 消息筛选只作用于会话列表页
        fragment.llFilter.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        fragment.trackPage(true);
    }
}
