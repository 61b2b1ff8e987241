/*
 * Reacts to tab changes on MainActivity. Reselecting tab 0 posts a HomeTabReselectedEvent.
 * Selecting any tab records it as currentTab, posts a DynamicReloadEvent, updates the tab state
 * and switches the shown fragment.
 */
package com.raldaro.activity.activity;

import android.util.Log;

import app.core.analytics.Analytics;

import com.raldaro.activity.activity.dynamic.DynamicReloadEvent;
import com.raldaro.activity.activity.main.HomeTabReselectedEvent;
import com.google.android.material.tabs.TabLayout;

import io.rong.imkit.utils.StatusBarUtil;

class MainTabListener implements TabLayout.OnTabSelectedListener {
    final MainActivity activity;

    MainTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
            activity.postEvent(new HomeTabReselectedEvent());
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Log.e("按钮", "位置" + tab.getPosition());
        // Position 2 also records an analytics click before the shared handling.
        if (tab.getPosition() == 2) {
            Analytics.getInstance().trackClick("8010");
        }
        // User status is refreshed only while the activity is flagged initialized.
        if (activity.initialized) {
            activity.requestUserStatus(false);
        }
        activity.currentTab = tab.getPosition();
        // Tab 1 posts a reload event with true and clears the dynamic dot. Every other tab sets a
        // dark status bar and posts false.
        if (activity.currentTab == 1) {
            DynamicReloadEvent fragment = new DynamicReloadEvent(true);
            activity.postEvent(fragment);
            activity.updateDynamicDot(false);
        } else {
            StatusBarUtil.setStatusBarDarkTheme(activity, true);
            DynamicReloadEvent fragment = new DynamicReloadEvent(false);
            activity.postEvent(fragment);
        }

        activity.updateTabState(1);

        // An Integer tag is sent together with the position as a two-element array, for example
        // {1, 3}; otherwise only the position is passed.
        if (tab.getTag() instanceof Integer) {
            activity.switchFragment(1, new Object[]{activity.currentTab, tab.getTag()});
        } else {
            activity.switchFragment(1, activity.currentTab);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
