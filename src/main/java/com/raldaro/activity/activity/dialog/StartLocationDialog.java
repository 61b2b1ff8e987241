/*
 * A fixed-width dialog that can be left only through its three buttons. close and next_button
 * dismiss and then call the matching callback method; iv_close only dismisses and reports nothing.
 */
package com.raldaro.activity.activity.dialog;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.util.DensityUtil;

import butterknife.OnClick;

import com.business.base.RootDialogFragment;
import com.raldaro.activity.R;

/**
 * 开启定位引导弹窗: "去开启"交给回调申请定位权限, "暂不开启"记录用户跳过.
 */
public class StartLocationDialog extends RootDialogFragment {

    /**
     * Set only by show and not saved here. When it is null, both buttons just dismiss.
     */
    @Nullable
    private LocationCallback callback;

    public static void show(FragmentManager fragmentManager, LocationCallback callback) {
        StartLocationDialog dialog = new StartLocationDialog();
        dialog.callback = callback;
        dialog.show(fragmentManager, StartLocationDialog.class.getSimpleName());
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_start_location;
    }

    @OnClick(R.id.close)
    void close() {
        dismissAllowingStateLoss();
        if (callback != null) {
            callback.close();
        }
    }

    @OnClick(R.id.next_button)
    void next() {
        dismissAllowingStateLoss();
        if (callback != null) {
            callback.next();
        }
    }

    @OnClick(R.id.iv_close)
    void closed() {
        dismissAllowingStateLoss();
    }

    @Override
    protected void onDialogCreated(Dialog dialog) {
        super.onDialogCreated(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Leaves 23 dp on each side. If dp2px gives 69 px, a 1080 px screen yields a width of
            // 1080 - 138 = 942 px.
            lp.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(23f) * 2;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        // Back key and outside taps are turned off on both the dialog and the fragment, so the
        // user must choose a button.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * Only next must be implemented. close defaults to doing nothing, so a lambda can serve as the
     * callback.
     */
    public interface LocationCallback {
        /**
         * 用户选择"暂不开启".
         */
        default void close() {
        }

        /**
         * 用户选择"去开启".
         */
        void next();
    }
}
