/*
 * Binds the city fragment's title, wheel container, next button and subtitle from the layout.
 * unbind nulls them, and any missing id makes the constructor throw at bind time.
 */
package com.raldaro.activity.activity.profile.male;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.profile.ProfileBaseFragment_ViewBinding;
import com.qmuiteam.qmui.layout.QMUIButton;

public class AddCityFragment_ViewBinding extends ProfileBaseFragment_ViewBinding {
  private AddCityFragment target;

  @UiThread
  public AddCityFragment_ViewBinding(AddCityFragment target, View source) {
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.wheelview = Utils.findRequiredViewAsType(source, R.id.wheelview, "field 'wheelview'", FrameLayout.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", QMUIButton.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.add_head_image_tip, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AddCityFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.wheelview = null;
    target.next = null;
    target.tvSubTitle = null;

    // The base binding is cleared after this class's fields.
    super.unbind();
  }
}
