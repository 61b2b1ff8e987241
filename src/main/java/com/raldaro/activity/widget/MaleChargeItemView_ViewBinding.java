/*
 * ButterKnife binding for MaleChargeItemView: the constructor looks up each annotated view by id
 * in the source view and writes it into the target's fields. It fails if a view is missing or of
 * the wrong type. The three pay views also get click listeners, and the binding keeps those views
 * so unbind can remove the listeners. unbind clears every field and may run only once.
 */
package com.raldaro.activity.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class MaleChargeItemView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    private MaleChargeItemView target;

    /**
     * The three click targets are kept so unbind can detach their listeners.
     */
    private View wxPayView;
    private View alPayView;
    private View yueBgView;

    @UiThread
    public MaleChargeItemView_ViewBinding(MaleChargeItemView target) {
        // The view is its own source: its children are searched, since it inflated its layout into
        // itself before binding.
        this(target, target);
    }

    @UiThread
    public MaleChargeItemView_ViewBinding(final MaleChargeItemView target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with its description text if the id is absent or the view is not of
        // the given class.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", QMUIRadiusImageView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // Pay views are found and cast in two steps because the untyped view is also kept for
        // unbind. The description names both the field and onClick for the error message.
        view = Utils.findRequiredView(source, R.id.wxPay, "field 'wxPay' and method 'onClick'");
        target.wxPay = Utils.castView(view, R.id.wxPay, "field 'wxPay'", ImageView.class);
        wxPayView = view;
        // Each pay view gets its own listener object, built from this binding and the target.
        view.setOnClickListener(new MaleChargeItemOnClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.alPay, "field 'alPay' and method 'onClick'");
        target.alPay = Utils.castView(view, R.id.alPay, "field 'alPay'", ImageView.class);
        alPayView = view;
        view.setOnClickListener(new MaleChargeItemOnClickForwarder(this,target));
        target.wechatPay = Utils.findRequiredViewAsType(source, R.id.wechatPay, "field 'wechatPay'", LinearLayout.class);
        target.aliPay = Utils.findRequiredViewAsType(source, R.id.aliPay, "field 'aliPay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.yueBg, "field 'yueBg' and method 'onClick'");
        target.yueBg = Utils.castView(view, R.id.yueBg, "field 'yueBg'", ImageView.class);
        yueBgView = view;
        view.setOnClickListener(new MaleChargeItemOnClickDelegate(this,target));
        target.yue = Utils.findRequiredViewAsType(source, R.id.yue, "field 'yue'", LinearLayout.class);
        // viewBalance is a plain View, so no cast is needed.
        target.viewBalance = Utils.findRequiredView(source, R.id.view_balance, "field 'viewBalance'");
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
        target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv01, "field 'tv01'", TextView.class);
        target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll01, "field 'll01'", RelativeLayout.class);
        target.ll02 = Utils.findRequiredViewAsType(source, R.id.ll02, "field 'll02'", RelativeLayout.class);
        target.ll03 = Utils.findRequiredViewAsType(source, R.id.ll03, "field 'll03'", RelativeLayout.class);
        target.ll04 = Utils.findRequiredViewAsType(source, R.id.ll04, "field 'll04'", RelativeLayout.class);
        target.ll05 = Utils.findRequiredViewAsType(source, R.id.ll05, "field 'll05'", RelativeLayout.class);
        target.ll_kefu = Utils.findRequiredViewAsType(source, R.id.ll_kefu, "field 'll_kefu'", LinearLayout.class);
        target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
        target.tv_youhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tv_youhui'", TextView.class);
        target.tv_real_price = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tv_real_price'", TextView.class);
        target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.ll_item_youhui = Utils.findRequiredViewAsType(source, R.id.ll_item_youhui, "field 'll_item_youhui'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaleChargeItemView target = this.target;
        // A second unbind throws here before anything is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the guard trips on a later call even if a step below fails.
        this.target = null;

        target.ivHead = null;
        target.rvList = null;
        target.wxPay = null;
        target.alPay = null;
        target.wechatPay = null;
        target.aliPay = null;
        target.yueBg = null;
        target.yue = null;
        target.viewBalance = null;
        target.tvName = null;
        target.tvDate = null;
        target.tvBalance = null;
        target.rl_bg = null;
        target.tv01 = null;
        target.ll01 = null;
        target.ll02 = null;
        target.ll03 = null;
        target.ll04 = null;
        target.ll05 = null;
        target.ll_kefu = null;
        target.tvKefu = null;
        target.tv_youhui = null;
        target.tv_real_price = null;
        target.tv_end_date = null;
        target.tvDesc = null;
        target.ll_item_youhui = null;

        // Removing the listeners stops the three views from holding their listener objects after
        // the bindings are gone.
        wxPayView.setOnClickListener(null);
        wxPayView = null;
        alPayView.setOnClickListener(null);
        alPayView = null;
        yueBgView.setOnClickListener(null);
        yueBgView = null;
    }
}
