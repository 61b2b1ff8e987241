/*
 * Binds AddFemaleNickNameFragment with Butter Knife. The constructor lets the base binding run
 * first. It then binds the nickname input, the character counter and the next button. It also
 * attaches a text watcher to the input and keeps both the view and the watcher. unbind() clears
 * the fields, detaches that same watcher and then unbinds the base class.
 */
package com.raldaro.activity.activity.profile.female;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.profile.ProfileBaseFragment_ViewBinding;
import com.qmuiteam.qmui.layout.QMUIButton;

public class AddFemaleNickNameFragment_ViewBinding extends ProfileBaseFragment_ViewBinding {
  private AddFemaleNickNameFragment target;

  /**
   * The input view and its watcher are kept so that unbind() can remove exactly the listener added
   * here.
   */
  private View inputNicknameView;

  private TextWatcher inputNicknameViewTextWatcher;

  @UiThread
  public AddFemaleNickNameFragment_ViewBinding(final AddFemaleNickNameFragment target,
      View source) {
    super(target, source);
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; castView then checks that the view is an
    // EditText before it is stored on the fragment.
    view = Utils.findRequiredView(source, R.id.input_nickname, "field 'inputNickname' and method 'textChange'");
    target.inputNickname = Utils.castView(view, R.id.input_nickname, "field 'inputNickname'", EditText.class);
    inputNicknameView = view;
    // The watcher is built with this binding and the target, and it is registered on the input
    // view.
    inputNicknameViewTextWatcher = new NickNameTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(inputNicknameViewTextWatcher);
    target.nicknameCount = Utils.findRequiredViewAsType(source, R.id.nickname_count, "field 'nicknameCount'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", QMUIButton.class);
  }

  @Override
  public void unbind() {
    AddFemaleNickNameFragment target = this.target;
    // The first unbind() nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputNickname = null;
    target.nicknameCount = null;
    target.next = null;

    ((TextView) inputNicknameView).removeTextChangedListener(inputNicknameViewTextWatcher);
    inputNicknameViewTextWatcher = null;
    inputNicknameView = null;

    super.unbind();
  }
}
