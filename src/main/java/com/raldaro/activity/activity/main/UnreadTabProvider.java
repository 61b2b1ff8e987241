package com.raldaro.activity.activity.main;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.raldaro.activity.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 带未读角标的标签 (首页, 消息页). 第一个标签显示会话未读数, 第二个标签显示"看了我"未读数.
 */
public class UnreadTabProvider implements SmartTabLayout.TabProvider {

    private final HashMap<Integer, TextView> tabViews = new HashMap<>();
    private final HashMap<Integer, TextView> badgeViews = new HashMap<>();
    private final HashMap<Integer, Integer> unreadCounts = new HashMap<>();

    @Override
    public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_unread_tab, container, false);
        TextView textView = view.findViewById(R.id.text);
        textView.setText(adapter.getPageTitle(position));
        tabViews.put(position, textView);
        badgeViews.put(position, (TextView) view.findViewById(R.id.rc_conversation_unread));
        Integer count = unreadCounts.get(position);
        showUnread(position, count == null ? 0 : count);
        return view;
    }

    public void highlightTab(int position) {
        for (Map.Entry<Integer, TextView> entry : tabViews.entrySet()) {
            TextView tv = entry.getValue();
            if (position == entry.getKey()) {
                tv.setSelected(true);
                tv.setTextSize(20);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tv.setSelected(false);
                tv.setTextSize(15);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    public void setCurrentTab(int position) {
        highlightTab(position);
    }

    public void setFirstUnreadCount(int count) {
        showUnread(0, count);
    }

    public void setBadgeCount(int count) {
        showUnread(0, count);
    }

    public void setUnreadTotal(int count) {
        showUnread(1, count);
    }

    @SuppressLint("SetTextI18n")
    private void showUnread(int position, int count) {
        unreadCounts.put(position, count);
        TextView badge = badgeViews.get(position);
        if (badge == null) {
            return;
        }
        if (count <= 0) {
            badge.setVisibility(View.GONE);
        } else if (count <= 99) {
            badge.setText(Integer.toString(count));
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setText("99+");
            badge.setVisibility(View.VISIBLE);
        }
    }
}
