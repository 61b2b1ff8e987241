/*
 * Looks up the five child views of CommonItemBigCoverView by id and stores them in its fields, in
 * the form ButterKnife uses for a bound target. unbind clears those fields again so the target no
 * longer holds its children.
 */
package com.raldaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.widget.SwtichTextOrEditView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class CommonItemBigCoverView_ViewBinding implements Unbinder {
  private CommonItemBigCoverView target;

  @UiThread
  public CommonItemBigCoverView_ViewBinding(CommonItemBigCoverView target) {
    // The view serves as its own source, so the lookups search inside its inflated layout.
    this(target, target);
  }

  @UiThread
  public CommonItemBigCoverView_ViewBinding(CommonItemBigCoverView target, View source) {
    this.target = target;

    // Each lookup throws if no view has this id or if the view is of another type. The string
    // names the field in that error.
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.leftIcon, "field 'leftIcon'", ImageView.class);
    target.inputEdit = Utils.findRequiredViewAsType(source, R.id.inputEdit, "field 'inputEdit'", SwtichTextOrEditView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.rightIcon, "field 'rightIcon'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", QMUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonItemBigCoverView target = this.target;
    // A second unbind fails, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call takes the error
    // path above.
    this.target = null;

    target.leftIcon = null;
    target.inputEdit = null;
    target.rightText = null;
    target.rightIcon = null;
    target.rootView = null;
  }
}
