/*
 * Binds the confirm-photo screen's title bar, tips text and photo list to the activity's fields,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view,
 * and findRequiredViewAsType fails at once if a view is missing or of another type.
 */
package com.raldaro.activity.activity.auth;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.widget.TitleBar;

public class ConfirmPhotoActivity_ViewBinding implements Unbinder {
  private ConfirmPhotoActivity target;

  @UiThread
  public ConfirmPhotoActivity_ViewBinding(ConfirmPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmPhotoActivity_ViewBinding(ConfirmPhotoActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmPhotoActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTips = null;
    target.rvList = null;
  }
}
