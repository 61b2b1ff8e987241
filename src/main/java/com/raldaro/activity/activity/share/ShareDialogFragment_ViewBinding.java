/*
 * Wires the dialog layout's three share entries to debounced click listeners that call the
 * matching fragment handlers: WeChat chat, WeChat moments and QQ. The views that are found are
 * kept so that unbind can remove their listeners and drop the references. Construction must run on
 * the UI thread, and unbind may run only once.
 */
package com.raldaro.activity.activity.share;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;

public class ShareDialogFragment_ViewBinding implements Unbinder {
    private ShareDialogFragment target;
    private View wechatShareView;
    private View wechatMomentsShareView;
    private View qqShareView;

    @UiThread
    public ShareDialogFragment_ViewBinding(ShareDialogFragment target, View source) {
        this.target = target;
        // findRequiredView throws if the id is missing from source, and its message names the
        // handler method the view was meant for.
        View view = Utils.findRequiredView(source, R.id.wechat_share_item_view, "method 'wechat_share_item_view'");
        this.wechatShareView = view;
        view.setOnClickListener(new WechatShareClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.wechat_moments_share_item_view, "method 'wechat_moments_share_item_view'");
        this.wechatMomentsShareView = view;
        view.setOnClickListener(new WechatMomentsClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.qq_share_item_view, "method 'qq_share_item_view'");
        this.qqShareView = view;
        view.setOnClickListener(new QqShareClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws here because the first one cleared target.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Each listener is removed before its view reference is dropped, so the views stop holding
        // listeners that point back at the fragment.
        this.wechatShareView.setOnClickListener(null);
        this.wechatShareView = null;
        this.wechatMomentsShareView.setOnClickListener(null);
        this.wechatMomentsShareView = null;
        this.qqShareView.setOnClickListener(null);
        this.qqShareView = null;
    }
}
