/*
 * Binds the WeChat step's views to the fragment's fields after the base binding has run, and
 * attaches a text watcher to the input so that every edit calls the fragment's onChange. The input
 * view and the watcher are kept here so that unbind can detach the watcher. Unbind clears the
 * fragment's fields, then removes the watcher, then lets the base class unbind its own views.
 */
package com.raldaro.activity.activity.profile.male;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.profile.ProfileBaseFragment_ViewBinding;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class AddWetchatFragment_ViewBinding extends ProfileBaseFragment_ViewBinding {
    private AddWetchatFragment target;
    private View inputWechatView;
    private TextWatcher wechatTextWatcher;

    @UiThread
    public AddWetchatFragment_ViewBinding(AddWetchatFragment target, View source) {
        super(target, source);
        this.target = target;
        target.addHeadImage = Utils.findRequiredViewAsType(source, R.id.add_head_image, "field 'addHeadImage'", TextView.class);
        // The WeChat input is found under the input_nickname id. findRequiredView throws if that
        // id is missing from source, and the error message names both the field and the onChange
        // method.
        View view = Utils.findRequiredView(source, R.id.input_nickname, "field 'inputWechat' and method 'onChange'");
        target.inputWechat = Utils.castView(view, R.id.input_nickname, "field 'inputWechat'", EditText.class);
        // The view is kept so that unbind can reach it again after the fragment's field has been
        // cleared.
        inputWechatView = view;
        // The same watcher instance is stored because removeTextChangedListener only removes the
        // exact object that was added.
        wechatTextWatcher = new AddWetchatTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(wechatTextWatcher);
        target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", QMUIButton.class);
        target.llWechatTips = Utils.findRequiredViewAsType(source, R.id.ll_wechat_tips, "field 'llWechatTips'", LinearLayout.class);
        target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", QMUIRoundButton.class);
    }

    @Override
    public void unbind() {
        AddWetchatFragment target = this.target;
        if (target == null) {
            // A second unbind fails here, because the first one already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.addHeadImage = null;
        target.inputWechat = null;
        target.next = null;
        target.llWechatTips = null;
        target.skip = null;
        ((TextView) this.inputWechatView).removeTextChangedListener(this.wechatTextWatcher);
        this.wechatTextWatcher = null;
        this.inputWechatView = null;
        // The base class unbinds last, after this class has released its own fields and listener.
        super.unbind();
    }
}
