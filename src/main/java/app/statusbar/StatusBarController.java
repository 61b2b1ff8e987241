/*
 * Two status bar operations on an activity: setting the bar color and switching light mode.
 */
package app.statusbar;

import android.app.Activity;

import app.notch.NotchBase;

public interface StatusBarController extends NotchBase {

    void setStatusBarColor2(Activity activity, int color);

    void setLightStatusBar(Activity activity, boolean lightStatusBar);
}
