package com.raldaro.activity.activity.dynamic;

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

public class UnreadBadgeTabProvider implements SmartTabLayout.TabProvider {

    private final HashMap<Integer, TextView> tabViews = new HashMap<>();
    private TextView unreadBadge;

    @Override
    public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {

        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.home_media_tab_item, container, false);
        TextView textView = view.findViewById(R.id.text);

        unreadBadge = view.findViewById(R.id.rc_conversation_unread);

        textView.setText(adapter.getPageTitle(position));

        tabViews.put(position, textView);

        return view;
    }

    public void updateTabFonts(int position) {

        for (Map.Entry<Integer, TextView> entry : tabViews.entrySet()) {
            TextView tv = entry.getValue();

            if (position == entry.getKey()) {
                tv.setTextSize(20);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tv.setTextSize(15);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public void setUnreadCount(int count){
        if(count <= 0){
            unreadBadge.setVisibility(View.GONE);
        }else if(count > 0 && count <= 99){
            unreadBadge.setText(Integer.toString(count));
            unreadBadge.setVisibility(View.VISIBLE);
        }else if(count > 99){
            unreadBadge.setText(count+"+");
            unreadBadge.setVisibility(View.VISIBLE);
        }
    }

    public void selectTab(int position) {
        for (Map.Entry<Integer, TextView> entry : tabViews.entrySet()) {
            TextView tv = entry.getValue();
            if (position == entry.getKey()) {
                tv.setSelected(true);
                tv.setTextSize(17);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tv.setTextSize(17);
                tv.setSelected(false);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

}
