/*
 * Shows the photo upload rules as a full-width dialog anchored to the bottom of the screen, with a
 * pager over five guide images and a progress bar. show() adds a new instance under its class's
 * simple name as tag. onDialogCreated places the window, then gives the pager its adapter, page
 * transformer and a page-change listener that receives the progress bar. btn_sure dismisses the
 * dialog, and back presses or touches outside cancel it.
 */
package com.raldaro.activity.activity.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.business.base.RootDialogFragment;
import com.raldaro.activity.R;

/**
 * Photo upload rules with the guide pages of UpPhotoRuleVpFemaleAdapter (daily life, hobbies, food and fun, sport, figure).
 */
public class UpPhotoRuleFemaleNewDialog extends RootDialogFragment {

    private int[] guideImages = {R.drawable.pic_rcsh, R.drawable.pic_xqah, R.drawable.pic_chwl, R.drawable.pic_ydjs, R.drawable.pic_wmsc};
    private ViewPager guideViewPager;

    @Override
    protected int layoutId() {
        return R.layout.dialog_up_photo_rule_new;
    }

    public static void show(FragmentManager fm) {
        new UpPhotoRuleFemaleNewDialog().show(fm, UpPhotoRuleFemaleNewDialog.class.getSimpleName());
    }

    @OnClick(R.id.btn_sure)
    void onClose() {
        dismissAllowingStateLoss();
    }

    @Override
    protected void onDialogCreated(final Dialog dialog) {
        super.onDialogCreated(dialog);
        Window window = dialog.getWindow();
        // getWindow() can return null; the layout change is then skipped and the pager setup still
        // runs.
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = MATCH_PARENT;
            attributes.height = WRAP_CONTENT;
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
        }

        // The bar may be absent from the layout; the page listener checks it for null.
        ProgressBar progressBar = dialog.findViewById(R.id.progress_bar);

        guideViewPager = dialog.findViewById(R.id.vp_guide);
        guideViewPager.setAdapter(new UpPhotoRuleVpFemaleAdapter(getContext(), guideImages));
        guideViewPager.setPageTransformer(true, new UpPhotoRuleVpTransformer());
        guideViewPager.setOffscreenPageLimit(guideImages.length);
        // 5 × 500 = 2500, a multiple of the image count, so the start position modulo 5 is 0; the
        // listener is added afterwards, so this jump is not reported to it.
        guideViewPager.setCurrentItem(guideImages.length * 500);
        guideViewPager.addOnPageChangeListener(new UpPhotoRulePageChangeListener(this, progressBar));

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }
}
