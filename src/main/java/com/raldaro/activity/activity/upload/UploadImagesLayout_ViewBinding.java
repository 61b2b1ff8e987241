/*
 * Binds UploadImagesLayout's three image views and its add view from a source view tree, and gives
 * each a click listener; unbind undoes this. The constructor finds each id as a required view,
 * stores it in the target's field, and keeps its own reference to it. Those references let unbind
 * clear the listeners after the target's fields are nulled. The one-argument constructor passes
 * the target itself as the source, so UploadImagesLayout must be a View.
 */
package com.raldaro.activity.activity.upload;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;

public class UploadImagesLayout_ViewBinding implements Unbinder {
  private UploadImagesLayout target;

  private View view1;
  private View view2;
  private View view3;
  private View viewAdd;

  @UiThread
  public UploadImagesLayout_ViewBinding(UploadImagesLayout target) {
    this(target, target);
  }

  @UiThread
  public UploadImagesLayout_ViewBinding(final UploadImagesLayout target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_view_1, "field 'image_view_1' and method 'image_view_1'");
    // castView checks that the view is an ImageView, but add_view is stored as a plain View with
    // no cast.
    target.image_view_1 = Utils.castView(view, R.id.image_view_1, "field 'image_view_1'", ImageView.class);
    view1 = view;
    view.setOnClickListener(new ImageOneClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.image_view_2, "field 'image_view_2' and method 'image_view_2'");
    target.image_view_2 = Utils.castView(view, R.id.image_view_2, "field 'image_view_2'", ImageView.class);
    view2 = view;
    view.setOnClickListener(new ImageTwoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.image_view_3, "field 'image_view_3' and method 'image_view_3'");
    target.image_view_3 = Utils.castView(view, R.id.image_view_3, "field 'image_view_3'", ImageView.class);
    view3 = view;
    view.setOnClickListener(new ImageThreeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.add_view, "field 'add_view' and method 'add_view'");
    target.add_view = view;
    viewAdd = view;
    view.setOnClickListener(new AddViewClickListener(this, target));
  }

  @Override
  public void unbind() {
    UploadImagesLayout target = this.target;
    // The first unbind nulls target, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_view_1 = null;
    target.image_view_2 = null;
    target.image_view_3 = null;
    target.add_view = null;

    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
