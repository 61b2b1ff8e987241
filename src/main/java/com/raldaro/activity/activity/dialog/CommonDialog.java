/*
 * Shows a confirm-style dialog with a message, a close button, a next button and an optional cat
 * picture that has its own small close icon. Each static show method builds a new instance, writes
 * the chosen options straight into its fields, and shows it with the simple class name as tag.
 * onDialogCreated then reads those fields to size the window, label, hide or resize the buttons,
 * pick the picture and apply cancelability. Tapping close or next dismisses the dialog first and
 * then forwards to the optional ActionCallback. The icon close only dismisses.
 */
package com.raldaro.activity.activity.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.util.DensityUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.base.RootDialogFragment;
import com.raldaro.activity.R;
import com.qmuiteam.qmui.layout.QMUIButton;

public class CommonDialog extends RootDialogFragment {

    /**
     * Receives button taps after the dismiss has been requested. close() fires for the close
     * button and next() for the next button. Neither fires for the cat close icon.
     */
    public interface ActionCallback {
        void close();

        void next();
    }

    /**
     * Chooses whether the cat picture and its close icon appear and which drawable the picture
     * uses. TYPE_NONE hides both.
     */
    public enum CAT_TYPE {
        TYPE_NONE,  // 无猫
        TYPE_FLOWER,
        TYPE_TRY,  // 试一试
        TYPE_SELECT_SEX,    // 选性别
    }

    /**
     * May be null, in which case every tap only dismisses the dialog.
     */
    @Nullable
    private ActionCallback callback;

    @BindView(R.id.center_message)
    TextView centerMessage;
    @BindView(R.id.close)
    QMUIButton close;
    @BindView(R.id.next_button)
    QMUIButton nextButton;
    @BindView(R.id.iv_cat)
    ImageView ivCat;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Can hold styled text because showWithCat takes a CharSequence. The other show methods pass
     * plain strings.
     */
    private CharSequence message;
    /**
     * Null or empty keeps the close label defined in the layout.
     */
    private String closeText;
    private String nextText;
    /**
     * False hides the close button whatever closeText or singleButton say.
     */
    private boolean showClose = true;
    /**
     * Only takes effect when closeText is empty. The close button is then hidden and the next
     * button is set to 52dp high.
     */
    private boolean singleButton = false; // 仅仅显示确定按钮

    /**
     * Only showWithCancelable can change this. Every other entry point leaves it true.
     */
    private boolean cancelable = true; // 点返回键和点外部取消对话框
    private CAT_TYPE catType = CAT_TYPE.TYPE_NONE; // 默认无猫

    /**
     * A null label falls back to the layout text for that button.
     */
    public static void showWithButtons(FragmentManager fragmentManager,
                                       @Nullable ActionCallback callback,
                                       @Nullable String message,
                                       @Nullable String closeText,
                                       @Nullable String nextText
    ) {
        showWithClose(fragmentManager, callback, message, closeText, nextText, true);
    }

    /**
     * Same as showWithButtons, but with a fixed close label.
     */
    public static void showWithCancelText(FragmentManager fragmentManager,
                                          @Nullable ActionCallback callback,
                                          @Nullable String message,
                                          @Nullable String nextText
    ) {
        showWithClose(fragmentManager, callback, message, "取消", nextText, true);
    }

    /**
     * closeText stays null, so onDialogCreated hides the close button and makes the next button
     * 52dp high.
     */
    public static void showSingleButton(FragmentManager fragmentManager,
                                        @Nullable ActionCallback callback,
                                        @Nullable String message,
                                        @Nullable String nextText
    ) {
        CommonDialog dialog = new CommonDialog();
        dialog.callback = callback;
        dialog.message = message;
        dialog.nextText = nextText;
        dialog.singleButton = true;
        dialog.show(fragmentManager, CommonDialog.class.getSimpleName());
    }

    /**
     * Dismisses first, then notifies the callback if one was given.
     */
    @OnClick(R.id.close)
    void close() {
        dismissAllowingStateLoss();
        if (callback != null) {
            callback.close();
        }
    }

    /**
     * Dismisses without notifying the callback, so neither close() nor next() runs.
     */
    @OnClick(R.id.iv_close)
    void closed() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.next_button)
    void next() {
        dismissAllowingStateLoss();
        if (callback != null) {
            callback.next();
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_common;
    }

    /**
     * Relies on the fields a show method set before show() and on the views already being bound.
     */
    @Override
    protected void onDialogCreated(Dialog dialog) {
        super.onDialogCreated(dialog);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Window width is the screen width minus 23dp on each side. If dp2px(23) is 69px on a
            // 1080px screen, the width is 1080 - 2*69 = 942px.
            attributes.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(23.0F) * 2;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
        centerMessage.setText(message);
        // A non-empty closeText wins over singleButton, so showWithCat called with a label and
        // singleButton true still shows both buttons.
        if (!TextUtils.isEmpty(closeText)) {
            close.setText(closeText);
        } else {
            if (singleButton) {
                close.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = nextButton.getLayoutParams();
                layoutParams.height = DensityUtil.dp2px(52.0F);
                nextButton.setLayoutParams(layoutParams);
            }
        }
        // Runs after the label step, so it hides the button even when closeText was set.
        if (!showClose) {
            close.setVisibility(View.GONE);
        }
        // An empty nextText keeps the layout's label.
        if (!TextUtils.isEmpty(nextText)) {
            nextButton.setText(nextText);
        }
        // A null catType matches no branch and leaves both image views as the layout declares
        // them.
        if (catType == CAT_TYPE.TYPE_NONE){
            ivCat.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
        }else
            if (catType == CAT_TYPE.TYPE_FLOWER){
            ivCat.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.VISIBLE);
            ivCat.setImageResource(R.drawable.pic_pop_rz_cat_1);
        } else if (catType == CAT_TYPE.TYPE_TRY){
            ivCat.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.VISIBLE);
            ivCat.setImageResource(R.drawable.pic_pop_wrz_cat);
        }else if (catType == CAT_TYPE.TYPE_SELECT_SEX){
            ivCat.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.VISIBLE);
            ivCat.setImageResource(R.drawable.pic_pop_cat);
        }
        // Applies the same flag to the Dialog, for back presses and outside taps, and to the
        // fragment.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);
    }

    /**
     * Full two-button variant. showClose false hides the close button.
     */
    public static void showWithClose(FragmentManager fragmentManager, @Nullable ActionCallback callback,
                                     @Nullable String message,
                                     @Nullable String closeText,
                                     @Nullable String nextText,
                                     boolean showClose
    ) {
        CommonDialog dialog = new CommonDialog();
        dialog.callback = callback;
        dialog.message = message;
        dialog.closeText = closeText;
        dialog.nextText = nextText;
        dialog.showClose = showClose;
        dialog.show(fragmentManager, CommonDialog.class.getSimpleName());
    }

    /**
     * The only entry point that can make the dialog non-cancelable. With false, back presses and
     * outside taps no longer dismiss it.
     */
    public static void showWithCancelable(FragmentManager fragmentManager, @Nullable ActionCallback callback,
                                          @Nullable String message,
                                          @Nullable String closeText,
                                          @Nullable String nextText,
                                          boolean showClose,
                                          boolean cancelable
    ) {
        CommonDialog dialog = new CommonDialog();
        dialog.callback = callback;
        dialog.message = message;
        dialog.closeText = closeText;
        dialog.nextText = nextText;
        dialog.showClose = showClose;
        dialog.cancelable = cancelable;
        dialog.show(fragmentManager, CommonDialog.class.getSimpleName());
    }

    /**
     * The only entry point that sets a cat picture. showClose keeps its default true and
     * cancelable stays true.
     */
    public static void showWithCat(FragmentManager fragmentManager, @Nullable ActionCallback callback, CharSequence message, @Nullable String closeText, @Nullable String nextText, CAT_TYPE catType, boolean singleButton) {
        CommonDialog dialog = new CommonDialog();
        dialog.callback = callback;
        dialog.message = message;
        dialog.closeText = closeText;
        dialog.nextText = nextText;
        dialog.catType = catType;
        dialog.singleButton = singleButton;
        dialog.show(fragmentManager, CommonDialog.class.getSimpleName());
    }

    /**
     * Passes a null close label, so both buttons show and the close button keeps its layout text.
     */
    public static void showSimple(FragmentManager fragmentManager, @Nullable ActionCallback callback, @Nullable String message, @Nullable String nextText) {
        showWithButtons(fragmentManager, callback, message, null, nextText);
    }
}
