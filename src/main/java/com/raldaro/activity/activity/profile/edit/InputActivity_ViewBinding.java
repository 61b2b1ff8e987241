/*
 * Binds InputActivity's nine view fields to views looked up by id, and clears them again on
 * unbind. Each lookup casts the view to its field's type. Utils.findRequiredViewAsType throws when
 * a view is missing or has the wrong type, and its message names the quoted field. unbind nulls
 * every field and may run only once per binding.
 */
package com.raldaro.activity.activity.profile.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.CommonItemView;
import com.raldaro.activity.R;
import com.raldaro.activity.widget.TitleBar;

public class InputActivity_ViewBinding implements Unbinder {
  private InputActivity target;

  @UiThread
  public InputActivity_ViewBinding(InputActivity target) {
    // Searches the window's decor view so the lookup covers the whole activity. The content view
    // must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputActivity_ViewBinding(InputActivity target, View source) {
    this.target = target;

    // The order of these assignments does not matter, because each lookup is independent. Any
    // single missing id aborts the binding.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", CommonItemView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.ll_wx = Utils.findRequiredViewAsType(source, R.id.ll_select_wx, "field 'll_wx'", LinearLayout.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.ivState1 = Utils.findRequiredViewAsType(source, R.id.iv_state1, "field 'ivState1'", ImageView.class);
    target.rl_visible_agree = Utils.findRequiredViewAsType(source, R.id.rl_visit_agree, "field 'rl_visible_agree'", RelativeLayout.class);
    target.rl_visible_all = Utils.findRequiredViewAsType(source, R.id.rl_visit_all, "field 'rl_visible_all'", RelativeLayout.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputActivity target = this.target;
    // A second unbind fails fast here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this binding counts as used even if a
    // later line throws.
    this.target = null;

    target.titleBar = null;
    target.input = null;
    target.tips = null;
    target.ll_wx = null;
    target.ivState = null;
    target.ivState1 = null;
    target.rl_visible_agree = null;
    target.rl_visible_all = null;
    target.llTip = null;
  }
}
