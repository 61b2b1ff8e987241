/*
 * Animator update listener that copies each animated integer into the indicator view's width.
 */
package com.raldaro.activity.widget;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class WidthAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final EasyIndicator indicator;
    final ViewGroup.LayoutParams layoutParams;

    WidthAnimatorUpdateListener(EasyIndicator easyIndicator, ViewGroup.LayoutParams layoutParams) {
        this.indicator = easyIndicator;
        this.layoutParams = layoutParams;
    }

    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast expects an integer animator, such as one from ValueAnimator.ofInt. A float
        // animator would throw here.
        layoutParams.width = (Integer) animator.getAnimatedValue();
        // Setting the params again is what makes the view lay out at the new width on each frame.
        indicator.indicatorView.setLayoutParams(layoutParams);
    }
}
