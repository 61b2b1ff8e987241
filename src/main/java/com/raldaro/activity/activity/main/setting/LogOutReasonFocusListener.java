/*
 * Scrolls the activity's scroll view to the bottom when the watched view gains focus, and back to
 * the top when it loses focus.
 */
package com.raldaro.activity.activity.main.setting;

import android.view.View;

class LogOutReasonFocusListener implements View.OnFocusChangeListener {

    final LogOutReasonActivity activity;

    LogOutReasonFocusListener(final LogOutReasonActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.scrollView.fullScroll(View.FOCUS_DOWN);
        } else {
            activity.scrollView.fullScroll(View.FOCUS_UP);
        }
    }
}
