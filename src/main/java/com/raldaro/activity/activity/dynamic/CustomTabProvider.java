package com.raldaro.activity.activity.dynamic;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.raldaro.activity.R;
import com.raldaro.activity.utils.UserSessionManager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CustomTabProvider implements SmartTabLayout.TabProvider {

    private final HashMap<Integer, TextView> tabViews = new HashMap<>();
    private final ArrayList<TextView> tabTextViews = new ArrayList<>();
    private TextView selectedTab;

    @Override
    public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {

        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.home_custom_tab_item, container, false);
        TextView textView = view.findViewById(R.id.text);
        textView.setText(adapter.getPageTitle(position));

        TextView t1 = view.findViewById(R.id.tv_tab);

        tabViews.put(position, textView);
        tabTextViews.add(t1);

        return view;
    }

    public void highlightTabAlt(int position, boolean isSelected) {

        for (Map.Entry<Integer, TextView> entry : tabViews.entrySet()) {
            TextView tv = entry.getValue();

            //Dismiss red dot for partner finder
            CharSequence tab = tv.getText();
            if(tab.equals("找搭子") && UserSessionManager.getInstance().isPartnerPointShown()){
                UserSessionManager.getInstance().dismissPartnerPoint();
                tabTextViews.get(1).setVisibility(View.GONE);

            }

            if (position == entry.getKey()) {
                if(isSelected) {
                    tv.setTextColor(Color.parseColor("#FF0C0B24"));
                }else {
                    tv.setTextColor(Color.parseColor("#FF0C0B24"));
                }
                tv.setTextSize(20);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                if(isSelected) {
                    tv.setTextColor(Color.parseColor("#80FFFFFF"));
                }else {
                    tv.setTextColor(Color.parseColor("#FFB7B7B7"));
                }
                tv.setTextSize(15);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    public void highlightTab(int position, boolean isSelected) {

        for (Map.Entry<Integer, TextView> entry : tabViews.entrySet()) {
            TextView tv = entry.getValue();

            CharSequence tab = tv.getText();
            if(tab.equals("找搭子") && UserSessionManager.getInstance().isPartnerPointShown()){
                tabTextViews.get(1).setVisibility(View.VISIBLE);
            }

            if (position == entry.getKey()) {
                if(isSelected) {
                    tv.setTextColor(Color.parseColor("#ffffff"));
                }else {
                    tv.setTextColor(Color.parseColor("#0C0B24"));
                }
                tv.setTextSize(20);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                if(isSelected) {
                    tv.setTextColor(Color.parseColor("#ccffffff"));
                }else {
                    tv.setTextColor(Color.parseColor("#B7B7B7"));
                }
                tv.setTextSize(15);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }
}
