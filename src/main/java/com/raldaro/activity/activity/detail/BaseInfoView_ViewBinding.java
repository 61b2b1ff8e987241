/*
 * ButterKnife binding for BaseInfoView that looks up each child by id, casts it to the field's
 * type and stores it on the view, then clears those fields again on unbind. One instance serves
 * one target, and unbind may run only once.
 */
package com.raldaro.activity.activity.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class BaseInfoView_ViewBinding implements Unbinder {
    private BaseInfoView target;

    @UiThread
    public BaseInfoView_ViewBinding(BaseInfoView target) {
        // Uses the view itself as the source, so ids are searched within its own inflated
        // children.
        this(target, target);
    }

    @UiThread
    public BaseInfoView_ViewBinding(BaseInfoView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted field
        // text only labels that error message.
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
        target.viptags = Utils.findRequiredViewAsType(source, R.id.viptags, "field 'viptags'", ImageView.class);
        target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", LinearLayout.class);
        target.sexlog = Utils.findRequiredViewAsType(source, R.id.sexlog, "field 'sexlog'", ImageView.class);
        target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
        target.addressText = Utils.findRequiredViewAsType(source, R.id.addressText, "field 'addressText'", TextView.class);
        target.userStatus = Utils.findRequiredViewAsType(source, R.id.user_status, "field 'userStatus'", QMUIRadiusImageView2.class);
        target.mOnline = Utils.findRequiredViewAsType(source, R.id.online, "field 'mOnline'", TextView.class);
        target.llSexLogo = Utils.findRequiredViewAsType(source, R.id.ll_sex_bg, "field 'llSexLogo'", LinearLayout.class);
        target.iv_zrrz = Utils.findRequiredViewAsType(source, R.id.iv_zrrz, "field 'iv_zrrz'", ImageView.class);
        target.llonline = Utils.findRequiredViewAsType(source, R.id.ll_onlie, "field 'llonline'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseInfoView target = this.target;
        // A second unbind fails here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first marks the binding as spent before the fields are released.
        this.target = null;

        target.nickname = null;
        target.viptags = null;
        target.one = null;
        target.sexlog = null;
        target.age = null;
        target.addressText = null;
        target.userStatus = null;
        target.mOnline = null;
        target.llSexLogo = null;
        target.iv_zrrz = null;
        target.llonline = null;
    }
}
