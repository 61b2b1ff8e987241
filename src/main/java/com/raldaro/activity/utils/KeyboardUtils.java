/*
 * Shows and hides the soft keyboard and measures it from the window's visible display frame. Each
 * entry point returns quietly on a null argument or a missing input method service.
 * getKeyboardHeight treats a covered bottom strip no taller than the status plus navigation bars
 * as system bars and stores it in the static decorViewDelta, which later readings subtract.
 */
package com.raldaro.activity.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘: 弹出 / 收起, 键盘高度与高度变化监听
 */
public class KeyboardUtils {

    /** 状态栏 + 导航栏占去的高度, 不算作键盘 */
    private static int decorViewDelta = 0;

    private KeyboardUtils() {
    }

    public interface KeyboardListener {
        /** 键盘高度变化, 0 表示键盘已收起 */
        void onHeightChanged(int height);
    }

    public static void showKeyboard(final View view) {
        if (view == null) {
            return;
        }
        final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // The retry is queued only once; if it fails too, nothing further happens.
        if (!imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)) {
            // 窗口还没拿到焦点 (页面刚创建), 等布局完成再弹一次
            view.post(() -> imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT));
        }
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view's window token still lets the keyboard be
            // hidden.
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(view);
    }

    /** 监听键盘高度变化 (弹出 / 收起) */
    public static void addKeyboardListener(Activity activity, KeyboardListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        Window window = activity.getWindow();
        // The height at registration goes into a one-element array shared with the global-layout
        // listener.
        int[] heightHolder = {getKeyboardHeight(window)};
        window.getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(new KeyboardHeightListener(window, heightHolder, listener));
    }

    /** 当前键盘高度: 窗口底部被遮住的部分, 减去导航栏 */
    public static int getKeyboardHeight(Window window) {
        View decorView = window.getDecorView();
        Rect outRect = new Rect();
        decorView.getWindowVisibleDisplayFrame(outRect);
        // Example with a 63 px status bar and a 126 px navigation bar: with the keyboard closed,
        // the strip of 126 ≤ 189 becomes the baseline and 0 is returned; with the keyboard up, a
        // 900 px strip gives 900 − 126 = 774.
        int delta = Math.abs(decorView.getBottom() - outRect.bottom);
        if (delta <= getSystemBarsHeight(decorView.getResources())) {
            decorViewDelta = delta;
            return 0;
        }
        // The baseline is shared by all windows and stays 0 until a closed-keyboard reading stores
        // one.
        return delta - decorViewDelta;
    }

    /** 窗口可见部分的高度, 键盘弹出 / 收起时改变 */
    public static int getVisibleHeight(Window window) {
        Rect outRect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(outRect);
        return outRect.height();
    }

    private static int getSystemBarsHeight(Resources res) {
        return getDimension(res, "status_bar_height") + getDimension(res, "navigation_bar_height");
    }

    private static int getDimension(Resources res, String name) {
        int resId = res.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 for an unknown name, so that bar counts as 0 px.
        return resId != 0 ? res.getDimensionPixelSize(resId) : 0;
    }
}
