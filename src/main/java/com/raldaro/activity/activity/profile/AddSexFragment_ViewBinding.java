/*
 * Butter Knife binding for AddSexFragment. The constructor first lets the base binding attach the
 * next-button click handler, then looks up the two sex items and the next button in the inflated
 * view. unbind nulls these fields before the base class clears its own state.
 */
package com.raldaro.activity.activity.profile;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.raldaro.activity.CommonItemView;
import com.raldaro.activity.R;
import com.qmuiteam.qmui.layout.QMUIButton;

public class AddSexFragment_ViewBinding extends ProfileBaseFragment_ViewBinding {
  private AddSexFragment target;

  @UiThread
  public AddSexFragment_ViewBinding(AddSexFragment target, View source) {
    super(target, source);

    this.target = target;

    target.item_female = Utils.findRequiredViewAsType(source, R.id.item_female, "field 'item_female'", CommonItemView.class);
    target.item_male = Utils.findRequiredViewAsType(source, R.id.item_sex_male, "field 'item_male'", CommonItemView.class);
    target.next_button = Utils.findRequiredViewAsType(source, R.id.next, "field 'next_button'", QMUIButton.class);
  }

  @Override
  public void unbind() {
    AddSexFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_female = null;
    target.item_male = null;
    target.next_button = null;

    super.unbind();
  }
}
