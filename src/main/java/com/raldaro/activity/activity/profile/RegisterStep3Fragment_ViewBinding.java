/*
 * View binding for RegisterStep3Fragment. The constructor runs the ProfileBaseFragment binding
 * first, then looks up each required view in source and assigns it to the fragment's fields. It
 * also attaches an InputWatcher to the nickname field, so edits call onInputChange. unbind
 * reverses this: it clears the fields, removes the watcher, and then delegates to the base unbind.
 */
package com.raldaro.activity.activity.profile;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class RegisterStep3Fragment_ViewBinding extends ProfileBaseFragment_ViewBinding {
  private RegisterStep3Fragment target;

  private View inputNicknameView;

  private TextWatcher inputNicknameTextWatcher;

  @UiThread
  public RegisterStep3Fragment_ViewBinding(final RegisterStep3Fragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // type, so a layout mismatch surfaces at bind time.
    target.addHeadImage = Utils.findRequiredViewAsType(source, R.id.add_head_image, "field 'addHeadImage'", TextView.class);
    // The nickname view is first looked up untyped because it is both cast into inputWechat and
    // kept in inputNicknameView for detaching the watcher later.
    view = Utils.findRequiredView(source, R.id.input_nickname, "field 'inputWechat' and method 'onInputChange'");
    target.inputWechat = Utils.castView(view, R.id.input_nickname, "field 'inputWechat'", EditText.class);
    inputNicknameView = view;
    // The watcher is held in a field because removeTextChangedListener needs the same instance
    // that was added.
    inputNicknameTextWatcher = new InputWatcher(this, target);
    ((TextView) view).addTextChangedListener(inputNicknameTextWatcher);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", QMUIButton.class);
    target.llWechatTips = Utils.findRequiredViewAsType(source, R.id.ll_wechat_tips, "field 'llWechatTips'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", QMUIRoundButton.class);
    target.rlVisibleAll = Utils.findRequiredViewAsType(source, R.id.rl_visible_all, "field 'rlVisibleAll'", RelativeLayout.class);
    target.rlVisibleAgree = Utils.findRequiredViewAsType(source, R.id.rl_visible_agree, "field 'rlVisibleAgree'", RelativeLayout.class);
    target.iv_state =Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    target.iv_state1 =Utils.findRequiredViewAsType(source, R.id.iv_state1, "field 'iv_state1'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegisterStep3Fragment target = this.target;
    // A second unbind fails fast, because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addHeadImage = null;
    target.inputWechat = null;
    target.next = null;
    target.llWechatTips = null;
    target.tvTips = null;
    target.skip = null;
    target.rlVisibleAll = null;
    target.rlVisibleAgree = null;
    target.iv_state = null;
    target.iv_state1 = null;
    target.ivIcon = null;

    ((TextView) inputNicknameView).removeTextChangedListener(inputNicknameTextWatcher);
    inputNicknameTextWatcher = null;
    inputNicknameView = null;

    // The base unbind runs last, after this subclass has released its own references.
    super.unbind();
  }
}
