/*
 * One-shot layout listener that records the progress view's width as levelMaxWidth once layout has
 * measured it.
 */
package com.raldaro.activity.activity.profile;

import android.view.ViewTreeObserver;

class ProgressLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final PerfectInfoActivity activity;

  ProgressLayoutListener(PerfectInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGlobalLayout() {
    activity.levelMaxWidth = activity.progress.getWidth();
    // Unregisters after the first pass, so later layouts do not overwrite the stored width.
    activity.progress.getViewTreeObserver().removeOnGlobalLayoutListener(this);
  }
}
