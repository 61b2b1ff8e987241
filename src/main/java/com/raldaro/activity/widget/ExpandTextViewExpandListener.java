/*
 * Animation listener for expanding an ExpandTextView. The full text goes in when the animation
 * starts, and the expanded height is fixed when it ends.
 */
package com.raldaro.activity.widget;

import android.view.animation.Animation;

class ExpandTextViewExpandListener implements Animation.AnimationListener {

    final ExpandTextView expandTextView;

    ExpandTextViewExpandListener(ExpandTextView textView) {
        this.expandTextView = textView;
    }

    public void onAnimationStart(Animation animation) {
        // 2147483647 is Integer.MAX_VALUE, so the line limit is lifted before the full text is set
        // and the text is not cut during the animation.
        this.expandTextView.setMaxLines(2147483647);
        this.expandTextView.setText(this.expandTextView.fullText);
    }

    public void onAnimationEnd(Animation animation) {
        this.expandTextView.getLayoutParams().height = this.expandTextView.expandedHeight;
        this.expandTextView.requestLayout();
        // isAnimating is cleared last, after the final height has been requested.
        this.expandTextView.isAnimating = false;
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
