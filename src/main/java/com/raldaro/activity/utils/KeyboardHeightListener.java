/*
 * Global-layout listener that reports keyboard height changes. heightHolder is a one-element array
 * shared with the code that registers this listener and keeps the last reported height, so the
 * listener fires only when the height differs.
 */
package com.raldaro.activity.utils;

import android.view.ViewTreeObserver;
import android.view.Window;

class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Window window;
    final int[] heightHolder;
    final KeyboardUtils.KeyboardListener listener;

    KeyboardHeightListener(Window window, int[] heightHolder, KeyboardUtils.KeyboardListener listener) {
        this.window = window;
        this.heightHolder = heightHolder;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        int currentKeyboardHeight = KeyboardUtils.getKeyboardHeight(window);
        if (heightHolder[0] != currentKeyboardHeight) {
            listener.onHeightChanged(currentKeyboardHeight);
            // Updated after notifying, so repeated layouts at the same height do not trigger
            // another callback.
            heightHolder[0] = currentKeyboardHeight;
        }
    }
}
