package com.raldaro.activity.activity.main;

import androidx.viewpager.widget.ViewPager;

import com.raldaro.activity.activity.MainActivity;
import com.raldaro.activity.utils.RvScrollHideHelper;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeFragment fragment;

    HomePageChangeListener(HomeFragment fragment) {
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
        if (position == 0) {
            if (fragment.titleBar != null) {
                fragment.titleBar.setVisible(true);
            }
            fragment.visibleFlag = true;
        } else {
            if (fragment.titleBar != null) {
                fragment.titleBar.setVisible(false);
            }

            fragment.visibleFlag = false;
        }

        if (fragment.getActivity() instanceof MainActivity) {
            RvScrollHideHelper.Companion.getInstance().hideViews(((MainActivity) fragment.getActivity()).tabLayout,((MainActivity) fragment.getActivity()).iv_invite);
        }

        // 更新页面指示器
        fragment.tabView.setCurrentTab(position);

        // 根据当前页面更新相关UI
        HomeFragment.TabItem currentTab = fragment.currentTabs.get(position);
        if (currentTab != null) {
            fragment.updateTabVisibility(currentTab.type);
        }
    }
}
