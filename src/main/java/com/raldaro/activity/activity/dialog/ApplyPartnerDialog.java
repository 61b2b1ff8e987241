/*
 * Shows a centered, fixed-width prompt that cannot be cancelled. Its close and next actions report
 * back to an optional ApplyPartnerListener. Each reporting action dismisses first, then notifies
 * the listener. The iv_close button dismisses without notifying. Back presses and outside taps are
 * disabled, so the three buttons are the only way to close the dialog.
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

public class ApplyPartnerDialog extends RootDialogFragment {

    /**
     * Null when the dialog is shown without a listener; close and next then only dismiss.
     */
    @Nullable
    private ApplyPartnerListener listener;

    public static void showWithListener(FragmentManager fragmentManager, ApplyPartnerListener listener) {
        ApplyPartnerDialog dialog = new ApplyPartnerDialog();
        dialog.listener = listener;
        dialog.show(fragmentManager, ApplyPartnerDialog.class.getSimpleName());
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_common2;
    }

    @OnClick(R.id.close)
    void close() {
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.close();
        }
    }

    @OnClick(R.id.next_button)
    void next() {
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.next();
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
            // The width is the screen width minus 23dp on each side.
            lp.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(23f) * 2;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // This also sets the DialogFragment's own cancelable flag, not just the Dialog's, so back
        // does not dismiss the fragment.
        setCancelable(false);
    }

    public interface ApplyPartnerListener {
        void close();

        void next();
    }
}
