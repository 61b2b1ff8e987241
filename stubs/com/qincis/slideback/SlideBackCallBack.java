// Stand-in for the slide-back library's SlideBackCallBack (com.qincis.slideback, not served by any registry): only the members Duta calls.
package com.qincis.slideback;

/**
 * Called when the user swipes from the left edge of the screen to go back.
 */
public interface SlideBackCallBack {
    void onSlideBack();
}
