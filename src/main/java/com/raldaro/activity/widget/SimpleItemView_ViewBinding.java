/*
 * Connects a SimpleItemView to six of its child views. The constructor looks each view up by id in
 * a source hierarchy and writes it into the matching field of the target. unbind() drops the
 * target and clears those fields, so it can succeed only once per binding.
 */
package com.raldaro.activity.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;

public class SimpleItemView_ViewBinding implements Unbinder {
  private SimpleItemView target;

  @UiThread
  public SimpleItemView_ViewBinding(SimpleItemView target) {
    // With no separate source, the views are looked up inside the target view itself.
    this(target, target);
  }

  @UiThread
  public SimpleItemView_ViewBinding(SimpleItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.leftIcon, "field 'leftIcon'", ImageView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.rightIcon, "field 'rightIcon'", ImageView.class);
    target.text_to_lefticon_right = Utils.findRequiredViewAsType(source, R.id.text_to_lefticon_right, "field 'text_to_lefticon_right'", TextView.class);
    target.rightTextleftDrawable = Utils.findRequiredViewAsType(source, R.id.rightTextleftDrawable, "field 'rightTextleftDrawable'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind() fails on the check above.
    this.target = null;

    target.title = null;
    target.rightText = null;
    target.leftIcon = null;
    target.rightIcon = null;
    target.text_to_lefticon_right = null;
    target.rightTextleftDrawable = null;
  }
}
