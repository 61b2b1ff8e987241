/*
 * Bottom-anchored dialog that offers sharing to WeChat chat, WeChat moments and QQ. When the
 * dialog is created it requests the share link, title and summary. Each click handler reads those
 * fields, builds an SDK request with a scaled copy of the app logo, sends it, and records an
 * analytics click. The dialog acts as its own QQ result listener. When it was opened with
 * backToActivity set, a completed QQ share is reported to ShareResultHandler before the success
 * toast. Whichever show method opens the dialog sets ShareResultHandler's static flags.
 */
package com.raldaro.activity.activity.share;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import app.core.analytics.Analytics;
import app.core.analytics.EventBuilder;
import app.image.share.ShareHelper;
import app.lifecycle.AppContext;
import app.util.Logger;
import app.util.ToastUtils;

import butterknife.OnClick;

import com.business.base.RootDialogFragment;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.activity.detail.ShareResultHandler;
import com.raldaro.activity.network.reqeust.ShareRequest;
import com.raldaro.activity.utils.AppHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;

public class ShareDialogFragment extends RootDialogFragment implements IUiListener {
    private static final int SHARE_TYPE_DEFAULT = 1;
    /**
     * These three fields are filled by ShareResponseCallback once the share request succeeds.
     * Until then they hold null, and the handlers pass null on to the SDKs.
     */
    String shareUrl;
    String shareTitle;
    String shareSummary;
    /**
     * Lets onResume tell the dialog's first display apart from later resumes.
     */
    private boolean firstResume = true;
    /**
     * Only showFromActivity sets this. It gates the ShareResultHandler report after a QQ share.
     */
    private boolean backToActivity = false;

    /**
     * Opens the dialog with an empty argument bundle and switches ShareResultHandler.enabled off.
     * backToActivity stays false, so QQ results are not reported to the handler either.
     */
    public static void show(@NonNull FragmentManager fragmentManager) {
        ShareDialogFragment instance = new ShareDialogFragment();
        instance.setArguments(new Bundle());
        ShareResultHandler.enabled = false;
        instance.show(fragmentManager, ShareDialogFragment.class.getName());
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCancel() {
        Logger.log("分享成功");
        if (this.backToActivity && getActivity() != null && (getActivity() instanceof BaseActivity)) {
            ShareResultHandler.getInstance().onShareSuccess((BaseActivity) getActivity());
        }
        ToastUtils.showToast("分享成功");
    }

    @Override
    protected void onDialogCreated(@NonNull Dialog dialog) {
        super.onDialogCreated(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // -1 and -2 are LayoutParams MATCH_PARENT and WRAP_CONTENT, and 80 is Gravity.BOTTOM.
            // The dialog therefore spans the full width, takes the height of its content, and sits
            // at the bottom of the screen.
            attributes.width = -1;
            attributes.height = -2;
            attributes.gravity = 80;
            window.setAttributes(attributes);
        }
        // Share content is fetched once each time the dialog is created. If the request fails, the
        // callback dismisses the dialog.
        startTask(new ShareRequest(), new ShareResponseCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume after the first one closes the dialog.
        if (!this.firstResume) {
            dismiss();
        }
        // The flag is cleared after the check, so the first resume keeps the dialog open.
        this.firstResume = false;
    }

    @Override
    protected int layoutId() {
        return R.layout.share_dialog_fragment;
    }

    @OnClick({2131362971})
    void qq_share_item_view() {
        // The link, title and summary go into a Bundle under the QQ SDK's share keys. The logo is
        // shrunk to 120 by 120 pixels and saved through ShareHelper, so QQ receives a local image
        // path.
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("targetUrl", this.shareUrl);
        bundle.putString("title", this.shareTitle);
        bundle.putString("summary", this.shareSummary);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        Bitmap resizeBitmap = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
        // The full-size logo is released straight after scaling, and only the scaled copy is used
        // from here on.
        bitmap.recycle();
        bundle.putString("imageLocalUrl", ShareHelper.getSharePath(AppContext.getApplication(), resizeBitmap));
        bundle.putInt("cflag", 2);
        // Passing this as the listener sends the QQ result back to onComplete, onError or onCancel
        // on this dialog.
        AppHelper.getTencent().shareToQQ(getActivity(), bundle, this);
        EventBuilder builder = EventBuilder.create();
        builder.put("position", "1");
        Analytics.getInstance().trackClick("4007", builder);
    }

    @OnClick({2131363799})
    void wechat_moments_share_item_view() {
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = this.shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        // A moments message uses the summary as both title and description. The chat share uses
        // the title instead.
        msg.title = this.shareSummary;
        msg.description = this.shareSummary;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
        bitmap.recycle();
        // Passing true makes toThumbBytes recycle the scaled bitmap once its PNG bytes have been
        // taken.
        msg.thumbData = toThumbBytes(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("webpage");
        stringBuilder.append(System.currentTimeMillis());
        // The transaction tag is "webpage" followed by the current time in milliseconds, which
        // gives each request its own tag.
        req.transaction = stringBuilder.toString();
        // The handler for WeChat chat sets scene 0, and this one sets 1. Apart from the scene, the
        // requests differ only in the title and thumbnail size.
        req.scene = 1;
        AppHelper.getWxApi().sendReq(req);
        EventBuilder builder = EventBuilder.create();
        builder.put("position", "1");
        Analytics.getInstance().trackClick("4006", builder);
    }

    @OnClick({2131363800})
    void wechat_share_item_view() {
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = this.shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = this.shareTitle;
        msg.description = this.shareSummary;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        // The chat thumbnail is 150 pixels square, larger than the 120 used for moments and QQ.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        bitmap.recycle();
        msg.thumbData = toThumbBytes(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("webpage");
        stringBuilder.append(System.currentTimeMillis());
        req.transaction = stringBuilder.toString();
        req.scene = 0;
        AppHelper.getWxApi().sendReq(req);
        EventBuilder eventBuilder = EventBuilder.create();
        eventBuilder.put("position", "1");
        Analytics.getInstance().trackClick("4005", eventBuilder);
    }

    /**
     * Opens the dialog for an activity. fromProfileVideo both enables ShareResultHandler and sets
     * backToActivity, so a completed QQ share is reported to the handler, and index is stored on
     * the handler for that report. This path sets no argument bundle.
     */
    public static void showFromActivity(@NonNull FragmentManager fragmentManager, boolean fromProfileVideo, int index) {
        ShareDialogFragment instance = new ShareDialogFragment();
        instance.backToActivity = fromProfileVideo;
        ShareResultHandler.enabled = fromProfileVideo;
        ShareResultHandler.index = index;
        instance.show(fragmentManager, ShareDialogFragment.class.getName());
    }

    @Override
    public void onComplete(Object response) {
        Logger.log("分享成功");
        // The report needs backToActivity and a BaseActivity host. Without them only the toast
        // appears.
        if (this.backToActivity && getActivity() != null && (getActivity() instanceof BaseActivity)) {
            ShareResultHandler.getInstance().onShareSuccess((BaseActivity) getActivity());
        }
        ToastUtils.showToast("分享成功");
    }

    @Override
    public void onError(UiError error) {
    }

    /**
     * Encodes the bitmap as PNG and returns the bytes. The quality value of 100 has no effect on
     * the lossless PNG format. The bitmap is recycled only after compression, so callers passing
     * true must not touch it afterwards.
     */
    public static byte[] toThumbBytes(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            bitmap.recycle();
        }
        byte[] result = out.toByteArray();
        // Closing a ByteArrayOutputStream has no effect, and the bytes have already been copied
        // out before this point.
        try {
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
