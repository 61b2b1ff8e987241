/*
 * Binds the activity's view fields to the views in its layout by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. Every lookup is required,
 * so a missing id or a view of the wrong type makes the constructor throw instead of leaving a
 * null field.
 */
package com.raldaro.activity.activity.clip;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.widget.TitleBar;
import com.evan.wang.view.ClipViewLayout;
import com.hjq.shape.view.ShapeCheckBox;

public class SelectPicClipActivity_ViewBinding implements Unbinder {
  private SelectPicClipActivity activity;

  @UiThread
  public SelectPicClipActivity_ViewBinding(SelectPicClipActivity target) {
    // The decor view holds the whole content layout, so every bound id is found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPicClipActivity_ViewBinding(SelectPicClipActivity activity, View source) {
    this.activity = activity;
    activity.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    activity.clip_layout = Utils.findRequiredViewAsType(source, R.id.clip_layout, "field 'clip_layout'", ClipViewLayout.class);
    activity.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    activity.fl_look = Utils.findRequiredViewAsType(source, R.id.fl_look, "field 'fl_look'", FrameLayout.class);
    activity.rlShili = Utils.findRequiredViewAsType(source, R.id.rl_shili, "field 'rlShili'", RelativeLayout.class);
    activity.tv_shili1 = Utils.findRequiredViewAsType(source, R.id.shili1, "field 'tv_shili1'", TextView.class);
    activity.tv_shili2 = Utils.findRequiredViewAsType(source, R.id.shili2, "field 'tv_shili2'", TextView.class);
    activity.shapeCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'shapeCheckBox'", ShapeCheckBox.class);
    activity.ll_check_box = Utils.findRequiredViewAsType(source, R.id.ll_check_box, "field 'll_check_box'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPicClipActivity activity = this.activity;
    // A second call to unbind throws, because the first call already dropped the activity
    // reference.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.activity = null;
    // Each view field is set to null so the activity no longer holds the views after unbinding.
    activity.title_bar = null;
    activity.clip_layout = null;
    activity.recycler_view = null;
    activity.fl_look = null;
    activity.rlShili = null;
    activity.tv_shili1 = null;
    activity.tv_shili2 = null;
    activity.shapeCheckBox = null;
    activity.ll_check_box = null;
  }
}
