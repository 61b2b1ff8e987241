/*
 * Binds the help screen's RecyclerView and attaches click listeners to the back and contact views,
 * built from this binding and the target. It keeps those two views so unbind can detach the
 * listeners and drop every reference. unbind may run once; a second call throws.
 */
package com.raldaro.activity.activity.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;

public class CustomServiceActivity_ViewBinding implements Unbinder {
  private CustomServiceActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View backView;

  private View toCustomView;

  @UiThread
  public CustomServiceActivity_ViewBinding(CustomServiceActivity target) {
    // Searches the decor view, so the activity's layout must be inflated before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomServiceActivity_ViewBinding(final CustomServiceActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView fails when the id is missing; the quoted text names the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.back_nav, "method 'back'");
    backView = view;
    view.setOnClickListener(new CustomServiceBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.toCustom, "method 'toCustom'");
    toCustomView = view;
    view.setOnClickListener(new CustomServiceToCustomClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomServiceActivity target = this.target;
    // A null target means unbind already ran; the check throws rather than unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Clearing the listeners before dropping the view references stops the views from keeping the
    // listener objects, which hold this binding and the target.
    backView.setOnClickListener(null);
    backView = null;
    toCustomView.setOnClickListener(null);
    toCustomView = null;
  }
}
