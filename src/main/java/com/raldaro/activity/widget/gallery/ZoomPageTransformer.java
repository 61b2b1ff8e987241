/*
 * Scales and fades ViewPager pages by their distance from centre. The centred page is full size,
 * pages a full width or more away sit at 0.85 scale with the configured alpha, and pages in
 * between are interpolated linearly.
 */
package com.raldaro.activity.widget.gallery;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomPageTransformer implements ViewPager.PageTransformer {

  private static final float MAX_SCALE = 1.0f;
  private static final float MIN_SCALE = 0.85f;
  private float alpha = 1f;

  public ZoomPageTransformer() {

  }

  public ZoomPageTransformer(float alpha) {
    this.alpha = alpha;
  }

  @Override
  public void transformPage(View page, float position) {
    if (position < -1) {
      page.setScaleX(MIN_SCALE);
      page.setScaleY(MIN_SCALE);
      page.setAlpha(alpha);
    } else if (position < 1) {
      // For example, at position 0.5 the scale is 0.85 + 0.5 × 0.15 = 0.925, and with alpha 0.6
      // the page alpha is 0.6 + 0.4 × 0.5 = 0.8.
      float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
      if (position > 0) {
        // Pages to the right shift left and pages to the left shift right, by scaleFactor pixels
        // toward the centre.
        page.setTranslationX(-scaleFactor);
      } else if (position < 0) {
        page.setTranslationX(scaleFactor);
      }
      page.setScaleY(scaleFactor);
      page.setScaleX(scaleFactor);
      page.setAlpha(alpha + (1f - alpha) * (1 - Math.abs(position)));
    } else {
      page.setScaleX(MIN_SCALE);
      page.setScaleY(MIN_SCALE);
      page.setAlpha(alpha);
    }
  }
}
