/*
 * Global-layout listener that keeps a view's bottom padding equal to its original bottom padding
 * plus the current keyboard height. It detects a change by comparing the window's visible height
 * with the value cached in the one-element heightHolder array.
 */
package com.raldaro.activity.utils;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

class NavBarPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Window window;
    final int[] heightHolder;
    final View view;
    /**
     * Original padding kept apart, so each update replaces the bottom padding instead of adding to
     * it again.
     */
    final int paddingBottom;

    NavBarPaddingListener(Window window, int[] heightHolder, View view, int paddingBottom) {
        this.window = window;
        this.heightHolder = heightHolder;
        this.view = view;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public void onGlobalLayout() {
        int heightDifference = KeyboardUtils.getVisibleHeight(window);
        // Example: with paddingBottom 16 and a keyboard height of 600, a changed visible height
        // sets the bottom padding to 616; once the keyboard height is 0 it drops back to 16.
        if (heightHolder[0] != heightDifference) {
            view.setPadding(view.getPaddingLeft(),
                    view.getPaddingTop(),
                    view.getPaddingRight(),
                    paddingBottom + KeyboardUtils.getKeyboardHeight(window));
            heightHolder[0] = heightDifference;
        }
    }
}
