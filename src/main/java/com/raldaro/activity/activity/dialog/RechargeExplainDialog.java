/*
 * Shows a recharge explanation taken from a RechargeExplainResponse: a title, one inflated row per
 * string in data.rows, and a single button that dismisses. showExplain stores the response and
 * shows the dialog. onDialogCreated sizes the window, fills in the content and makes the dialog
 * cancelable.
 */
package com.raldaro.activity.activity.dialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.util.DensityUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.base.RootDialogFragment;
import com.raldaro.activity.R;
import com.raldaro.activity.network.response.RechargeExplainResponse;
import com.qmuiteam.qmui.layout.QMUIButton;

/**
 * 充值说明弹窗
 */
public class RechargeExplainDialog extends RootDialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.btn_sure)
    QMUIButton btnSure;

    /**
     * May be null, in which case the title and list stay as the layout defines them.
     */
    private RechargeExplainResponse response;

    public static void showExplain(FragmentManager fragmentManager, RechargeExplainResponse response) {
        RechargeExplainDialog dialog = new RechargeExplainDialog();
        dialog.response = response;
        dialog.show(fragmentManager, RechargeExplainDialog.class.getSimpleName());
    }

    /**
     * Calls dismiss rather than dismissAllowingStateLoss, which the other dialogs here use.
     */
    @OnClick(R.id.btn_sure)
    public void onClick() {
        dismiss();
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_recharge_explain;
    }

    @Override
    protected void onDialogCreated(Dialog dialog) {
        super.onDialogCreated(dialog);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Screen width minus 15dp on each side.
            attributes.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(15.0F) * 2;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }

        if (response != null) {
            tvTitle.setText(response.data.title);
            // Rows are appended in list order after whatever llContent already holds. An empty
            // list adds nothing.
            for (String str : response.data.rows) {
                // With a null parent, the item's root layout attributes are not applied, so
                // llContent gives each row its default layout params.
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_recharge_explain, null);
                TextView tv01 = inflate.findViewById(R.id.tv_01);
                tv01.setText(str);
                llContent.addView(inflate);
            }
        }
        // Back presses and outside taps both close the dialog.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        setCancelable(true);
    }
}
