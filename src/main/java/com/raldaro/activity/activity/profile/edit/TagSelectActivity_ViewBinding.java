/*
 * Binds TagSelectActivity's title bar, list and tips text by id, searching the decor view by
 * default, and nulls them on unbind. A missing or mistyped view throws while binding, and a second
 * unbind throws IllegalStateException.
 */
package com.raldaro.activity.activity.profile.edit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.widget.TitleBar;

public class TagSelectActivity_ViewBinding implements Unbinder {
  private TagSelectActivity target;

  @UiThread
  public TagSelectActivity_ViewBinding(TagSelectActivity target) {
    // The decor view lookup needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagSelectActivity_ViewBinding(TagSelectActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleTips = Utils.findRequiredViewAsType(source, R.id.title_tips, "field 'titleTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.titleTips = null;
  }
}
