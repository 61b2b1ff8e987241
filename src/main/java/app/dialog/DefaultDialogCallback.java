/*
 * Implements DialogCallback so that showing a dialog sets its window's soft-input mode. Dismiss,
 * confirm and cancel all go through restoreSoftInput, which shows or hides the keyboard on the
 * activity's focused view according to isSoftInputVisible.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * 默认的弹窗处理: 弹出/关闭弹窗时按 isSoftInputVisible 保持或收起软键盘
 */
class DefaultDialogCallback implements DialogCallback {

    DefaultDialogCallback() {
    }

    @Override
    public void showDialog(Dialog dialog, boolean isSoftInputVisible) {
        // A null dialog, or one already showing, is left alone, so a second show call does not
        // reset its soft-input mode.
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // The mode is set before show() so it takes effect when the window first appears.
            window.setSoftInputMode(isSoftInputVisible
                    ? WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    : WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        dialog.show();
    }

    @Override
    public void dismissDialog(Activity activity, boolean isSoftInputVisible) {
        restoreSoftInput(activity, isSoftInputVisible);
    }

    @Override
    public void confirmDialog(Activity activity, boolean isSoftInputVisible) {
        restoreSoftInput(activity, isSoftInputVisible);
    }

    @Override
    public void cancelDialog(Activity activity, boolean isSoftInputVisible) {
        restoreSoftInput(activity, isSoftInputVisible);
    }

    /**
     * 弹窗关闭后, 软键盘回到页面原来的状态
     */
    private void restoreSoftInput(Activity activity, boolean isSoftInputVisible) {
        // No keyboard call is made for a null or finishing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // Showing needs a focused view to attach the keyboard to, so with no focus nothing
        // happens. Hiding only needs a window token, so it falls back to the decor view.
        if (isSoftInputVisible) {
            if (focus != null) {
                imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
            }
        } else {
            View view = focus != null ? focus : activity.getWindow().getDecorView();
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
