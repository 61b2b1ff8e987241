/*
 * Binds MobileLoginActivity's views and click handlers from a root view, and releases them again.
 * The constructor looks up each id, assigns the activity's fields and attaches a listener object
 * to the four clickable views. It keeps those views in its own fields so unbind can detach the
 * listeners after clearing the activity's view references. unbind may run only once per binding.
 */
package com.raldaro.activity.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.qmuiteam.qmui.layout.QMUIButton;

public class MobileLoginActivity_ViewBinding implements Unbinder {
  private MobileLoginActivity target;

  private View sendCodeClickView;

  private View submitClickView;

  private View checkboxClickView;

  private View backClickView;

  @UiThread
  public MobileLoginActivity_ViewBinding(MobileLoginActivity target) {
    // With only an activity given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileLoginActivity_ViewBinding(final MobileLoginActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail straight away if an id is missing or its view has a different
    // type, naming the field in the error message.
    target.areaCode = Utils.findRequiredViewAsType(source, R.id.areaCode, "field 'areaCode'", TextView.class);
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.phone_number_edit_text, "field 'phoneNumberEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'passwordEditText'", EditText.class);
    // Views that are both fields and click targets are fetched once, cast into the field, and kept
    // here for unbinding.
    view = Utils.findRequiredView(source, R.id.send_verification_code_view, "field 'sendVerificationCodeView' and method 'sendCode'");
    target.sendVerificationCodeView = Utils.castView(view, R.id.send_verification_code_view, "field 'sendVerificationCodeView'", TextView.class);
    sendCodeClickView = view;
    view.setOnClickListener(new MobileLoginSendCodeListener(this, target));
    view = Utils.findRequiredView(source, R.id.dtsubmit, "field 'dtsubmit' and method 'submit'");
    target.dtsubmit = Utils.castView(view, R.id.dtsubmit, "field 'dtsubmit'", QMUIButton.class);
    submitClickView = view;
    view.setOnClickListener(new MobileLoginSubmitClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'checkBox'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", ImageView.class);
    checkboxClickView = view;
    view.setOnClickListener(new MobileLoginCheckBoxListener(this, target));
    target.agreementView = Utils.findRequiredViewAsType(source, R.id.agreement_view, "field 'agreementView'", TextView.class);
    // The back view has a click handler but no field on the activity, so only this binding holds
    // it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backClickView = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileLoginActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.areaCode = null;
    target.phoneNumberEditText = null;
    target.passwordEditText = null;
    target.sendVerificationCodeView = null;
    target.dtsubmit = null;
    target.checkbox = null;
    target.agreementView = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back at the activity through them.
    sendCodeClickView.setOnClickListener(null);
    sendCodeClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    checkboxClickView.setOnClickListener(null);
    checkboxClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
