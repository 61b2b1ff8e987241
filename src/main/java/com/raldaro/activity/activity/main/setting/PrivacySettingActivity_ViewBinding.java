/*
 * Connects a PrivacySettingActivity to its title bar and two item views by finding each required
 * view by id under a root view; unbind nulls those fields and throws if called again.
 */
package com.raldaro.activity.activity.main.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.widget.SimpleItemView;
import com.raldaro.activity.widget.TitleBar;

public class PrivacySettingActivity_ViewBinding implements Unbinder {
  private PrivacySettingActivity target;

  @UiThread
  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target) {
    // Looks views up under the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.homeHide = Utils.findRequiredViewAsType(source, R.id.home_hide, "field 'homeHide'", SimpleItemView.class);
    target.homeHideDis = Utils.findRequiredViewAsType(source, R.id.home_hide_dis, "field 'homeHideDis'", SimpleItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacySettingActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.homeHide = null;
    target.homeHideDis = null;
  }
}
