// Stand-in for the slide-back library's SlideBack (com.qincis.slideback, not served by any registry): only the members Duta calls.
package com.qincis.slideback;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.Window;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * Swipe-from-the-left-edge "back" gesture for an activity:
 * {@code SlideBack.create().callBack(callBack).register(activity)}.
 * <p>
 * The stand-in draws no back indicator: it watches the activity's touch events (they still reach the
 * views) and calls the callback when a touch that started at the left edge moves far enough to the right.
 */
public class SlideBack {
    private static final float EDGE_DP = 18f;
    private static final float TRIGGER_DP = 80f;

    private SlideBackCallBack callBack;

    private SlideBack() {
    }

    public static SlideBack create() {
        return new SlideBack();
    }

    public SlideBack callBack(SlideBackCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void register(Activity activity) {
        final Window window = activity.getWindow();
        final Window.Callback original = window.getCallback();
        if (original == null) {
            return;
        }
        final float density = activity.getResources().getDisplayMetrics().density;
        final float edge = EDGE_DP * density;
        final float trigger = TRIGGER_DP * density;
        final float[] downX = {-1f};
        window.setCallback((Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                new Class<?>[]{Window.Callback.class}, (proxy, method, args) -> {
                    boolean slideBack = false;
                    if ("dispatchTouchEvent".equals(method.getName())) {
                        MotionEvent event = (MotionEvent) args[0];
                        switch (event.getActionMasked()) {
                            case MotionEvent.ACTION_DOWN:
                                downX[0] = event.getRawX() <= edge ? event.getRawX() : -1f;
                                break;
                            case MotionEvent.ACTION_UP:
                                slideBack = downX[0] >= 0 && event.getRawX() - downX[0] >= trigger;
                                downX[0] = -1f;
                                break;
                            case MotionEvent.ACTION_CANCEL:
                                downX[0] = -1f;
                                break;
                            default:
                                break;
                        }
                    }
                    Object result;
                    try {
                        result = method.invoke(original, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    if (slideBack && callBack != null) {
                        callBack.onSlideBack();
                    }
                    return result;
                }));
    }
}
