/*
 * Animation listener that finishes a collapse by restoring the collapsed line limit, text and
 * fixed height on the ExpandTextView.
 */
package com.raldaro.activity.widget;

import android.view.animation.Animation;

class ExpandTextViewCollapseAnimationListener implements Animation.AnimationListener {

    final ExpandTextView expandTextView;

    ExpandTextViewCollapseAnimationListener(ExpandTextView textView) {
        this.expandTextView = textView;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // isAnimating is cleared first, so the view accepts a new toggle once this method returns.
        this.expandTextView.isAnimating = false;
        this.expandTextView.setMaxLines(this.expandTextView.collapsedMaxLines);
        this.expandTextView.setText(this.expandTextView.collapsedText);
        // The height is set through the layout params, and requestLayout is what makes the new
        // height take effect.
        this.expandTextView.getLayoutParams().height = this.expandTextView.collapsedHeight;
        this.expandTextView.requestLayout();
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
