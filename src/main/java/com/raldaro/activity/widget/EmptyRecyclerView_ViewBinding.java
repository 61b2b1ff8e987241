/*
 * Binds an EmptyRecyclerView's recyclerView and emptyView fields to views found by id in a source
 * view, and clears them again on unbind, so each binder binds once and can be unbound once.
 */
package com.raldaro.activity.widget;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;

public class EmptyRecyclerView_ViewBinding implements Unbinder {
  private EmptyRecyclerView target;

  @UiThread
  public EmptyRecyclerView_ViewBinding(EmptyRecyclerView target) {
    // Passes the target as its own source, so both ids must be found inside the target's own view
    // tree.
    this(target, target);
  }

  @UiThread
  public EmptyRecyclerView_ViewBinding(EmptyRecyclerView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyRecyclerView target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}
