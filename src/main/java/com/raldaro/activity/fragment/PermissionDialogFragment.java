/*
 * Shows a privacy-notice dialog in which the two agreement titles are bold, clickable links, and
 * reports the user's choice through a PermissionCallback. show11 creates the fragment, stores the
 * callback on the instance and shows it. onDialogCreated then builds the styled text, or dismisses
 * at once when no callback is present. Each LinkSpan opens its URL in WebActivity, and both
 * buttons notify the callback before dismissing.
 */
package com.raldaro.activity.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.base.RootDialogFragment;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.webview.WebActivity;
import com.raldaro.activity.network.ApiUrls;

public class PermissionDialogFragment extends RootDialogFragment {

    /**
     * Both titles must appear exactly as written inside privacyNotice, because onDialogCreated
     * finds their span ranges with indexOf.
     */
    private static final String serviceAgreementTitle = "《云舟服务协议》";

    private static final String privacyPolicyTitle = "《云舟隐私政策》";



    @BindView(R.id.content)
    TextView content;

    private static final String privacyNotice ="尊敬的用户您好，我们非常重视您的个人信息和隐私保护，为了更好的保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《云舟服务协议》与《云舟隐私政策》内的所有条款，尤其是：\n" +
            "1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款。\n" +
            "2.约定我们的限制责任、免责条款。\n" +
            "3.我们产品接入的第三方SDK相关信息。\n" +
            "4.其他以颜色或加粗进行标识的重要条款。\n" +
            "你点击“同意并继续”按钮的行为即表示您已阅读完毕并同意以上协议的全部内容。\n" +
            "如您同意以上协议内容，请点击“同意并继续”，开始使用我们的产品与服务！";

    /**
     * The callback is held only in this instance's field. A fragment the system recreates
     * therefore has no callback, and onDialogCreated dismisses it.
     */
    public static void show11(FragmentManager fragmentManager, PermissionCallback callback) {
        PermissionDialogFragment permissionDialogFragment = new PermissionDialogFragment();
        permissionDialogFragment.callback = callback;
        permissionDialogFragment.show(fragmentManager, PermissionDialogFragment.class.getSimpleName());
    }

    @Override
    protected int layoutId() {
        return R.layout.layout_permission;
    }

    /**
     * The close button reports cancel and then dismisses. dismissAllowingStateLoss still dismisses
     * if the fragment's state has already been saved.
     */
    @OnClick(R.id.close)
    void cancel(){
        if(callback != null){
            callback.cancel();
            dismissAllowingStateLoss();
        }
    }

    @OnClick(R.id.next_button)
    void ok(){
        if(callback != null){
            callback.onAgree();
            dismissAllowingStateLoss();
        }
    }

    private PermissionCallback callback;

    public interface PermissionCallback {
        void cancel();
        void onAgree();
    }

    @Override
    protected void onDialogCreated(final Dialog dialog) {
        super.onDialogCreated(dialog);
        // 系统重建的弹窗没有回调
        if (callback == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Turning off cancelling on both the dialog and the fragment blocks outside taps and the
        // back key, so the two buttons are the only way to close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        setCancelable(false);

        SpannableStringBuilder ssb = new SpannableStringBuilder(privacyNotice);
        // Each title is 8 characters including its brackets. With i at its start, the link and
        // bold spans cover [i, i+8), and EXCLUSIVE_EXCLUSIVE stops text inserted at either edge
        // from joining the span.
        int i = privacyNotice.indexOf(serviceAgreementTitle);
        ssb.setSpan(new LinkSpan(ApiUrls.CommonApi.agreementHtml), i, i + serviceAgreementTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), i, i + serviceAgreementTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        i = privacyNotice.indexOf(privacyPolicyTitle);
        ssb.setSpan(new LinkSpan(ApiUrls.CommonApi.privacyHtml), i, i + privacyPolicyTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), i, i + privacyPolicyTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        content.setText(ssb);
        // Without LinkMovementMethod, taps on the text would not reach LinkSpan.onClick.
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * This is a non-static inner class so that onClick can call the fragment's getActivity().
     */
    private class LinkSpan extends URLSpan {
        public LinkSpan(String url) {
            super(url);
        }

        @Override
        public void onClick(View widget) {
            // Opens the URL in the in-app WebActivity instead of the default URLSpan handling.
            WebActivity.start(getActivity(), getURL());
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // Removes the link underline and paints the link in a fixed colour.
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#FF8400FC"));
        }
    }
}
