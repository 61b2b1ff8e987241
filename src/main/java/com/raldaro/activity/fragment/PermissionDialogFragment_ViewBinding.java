package com.raldaro.activity.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;

/**
 * Wires PermissionDialogFragment's content field and its two click listeners to views found in the
 * inflated layout. unbind undoes this wiring.
 */
public class PermissionDialogFragment_ViewBinding implements Unbinder {
  private PermissionDialogFragment target;

  private View closeView;

  private View nextButtonView;

  @UiThread
  public PermissionDialogFragment_ViewBinding(final PermissionDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing from source, so the layout must contain
    // content, close and next_button.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'cancel'");
    closeView = view;
    view.setOnClickListener(new PermissionCancelListener(this, target));
    view = Utils.findRequiredView(source, R.id.next_button, "method 'ok'");
    nextButtonView = view;
    view.setOnClickListener(new PermissionOkListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionDialogFragment target = this.target;
    // A second call to unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;

    // The listeners are detached so that the views no longer hold the listeners, which in turn
    // hold this binding and the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
