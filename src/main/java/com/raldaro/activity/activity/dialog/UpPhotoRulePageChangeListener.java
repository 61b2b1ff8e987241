package com.raldaro.activity.activity.dialog;

import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

/**
 * Moves the photo-rule dialog's progress bar to the guide page shown (the pager repeats the pages; the bar's max is their count).
 */
class UpPhotoRulePageChangeListener implements ViewPager.OnPageChangeListener {
    final Object dialog;
    final ProgressBar progressBar;

    UpPhotoRulePageChangeListener(Object dialog, ProgressBar progressBar) {
        this.dialog = dialog;
        this.progressBar = progressBar;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (progressBar == null || progressBar.getMax() <= 0) {
            return;
        }
        progressBar.setProgress(position % progressBar.getMax() + 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
