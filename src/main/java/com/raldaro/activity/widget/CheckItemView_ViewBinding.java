/*
 * Fills a CheckItemView's checkbox and text fields from its view tree and attaches a click
 * listener to the checkbox. unbind clears those fields and the listener, and only one call is
 * allowed.
 */
package com.raldaro.activity.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;

public class CheckItemView_ViewBinding implements Unbinder {
  private CheckItemView target;

  private View checkboxView;

  @UiThread
  public CheckItemView_ViewBinding(CheckItemView target) {
    this(target, target);
  }

  @UiThread
  public CheckItemView_ViewBinding(final CheckItemView target, View source) {
    this.target = target;

    View view;
    // The description text goes into the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'checkBox'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // The checkbox is also kept here so unbind can still detach its listener after the target's
    // fields are cleared.
    checkboxView = view;
    view.setOnClickListener(new CheckItemCheckBoxListener(this, target));
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckItemView target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.textView = null;

    checkboxView.setOnClickListener(null);
    checkboxView = null;
  }
}
