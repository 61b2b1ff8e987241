/*
 * Shows a full-width dialog pinned to the bottom of the screen that offers to edit the head image
 * and, on confirm, passes the work to the fragment that opened it. showForFragment is the entry
 * point. It stores the calling fragment in targetFragment before show, so the click handler can
 * reach it later. Close and cancel only dismiss. Edit calls uploadHeadImage when the target is an
 * EditBaseFragment, then dismisses in every case.
 */
package com.raldaro.activity.activity.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.base.RootDialogFragment;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.profile.edit.EditBaseFragment;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class AddHeadGuideEditDialog extends RootDialogFragment {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.btn_cancel)
    QMUIRoundButton btnCancel;
    @BindView(R.id.btn_edit)
    QMUIRoundButton btnEdit;

    @Override
    protected int layoutId() {
        return R.layout.dialog_add_head_guide_edit;
    }
    
    /**
     * A plain field, not kept in the fragment's arguments. When it is null or not an
     * EditBaseFragment, the edit button only dismisses.
     */
    private Fragment targetFragment;

    public static void showForFragment(FragmentManager fragmentManager, Fragment targetFragment) {
        AddHeadGuideEditDialog dialog = new AddHeadGuideEditDialog();
        dialog.targetFragment = targetFragment;
        dialog.show(fragmentManager, "UpPhotoRuleDialog");
    }
    
    @OnClick({R.id.iv_close, R.id.btn_cancel, R.id.btn_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.btn_cancel:
                // dismissAllowingStateLoss closes the dialog even after the host has saved its
                // state, where plain dismiss would throw.
                dismissAllowingStateLoss();
                break;
            case R.id.btn_edit:
                // instanceof is false for null, so a missing target skips the upload without
                // throwing.
                if (targetFragment instanceof EditBaseFragment) {
                    ((EditBaseFragment)targetFragment).uploadHeadImage();
                }
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }
    
    @Override
    protected void onDialogCreated(Dialog dialog) {
        super.onDialogCreated(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The dialog spans the full screen width, takes only its content's height and sits on
            // the bottom edge.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        // Both a back press and a tap outside the dialog close it.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }
}
