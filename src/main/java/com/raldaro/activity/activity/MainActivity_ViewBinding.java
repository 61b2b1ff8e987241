/*
 * Finds MainActivity's tab bar and invite image in the view tree and stores them in the activity's
 * fields. unbind clears them again. The one-argument constructor uses the window's decor view as
 * the source, so the activity's content must already be set. A missing id or a wrong view type
 * fails at bind time.
 */
package com.raldaro.activity.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.raldaro.activity.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.iv_invite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'iv_invite'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // unbind works once. A second call finds target null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.iv_invite = null;
  }
}
