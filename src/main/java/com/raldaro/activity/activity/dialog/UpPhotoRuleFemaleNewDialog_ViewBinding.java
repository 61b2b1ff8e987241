/*
 * Hooks the photo-rule dialog's btn_sure to a close listener that holds both this binding and the
 * dialog, and detaches it again in unbind.
 */
package com.raldaro.activity.activity.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;

public class UpPhotoRuleFemaleNewDialog_ViewBinding implements Unbinder {
  private UpPhotoRuleFemaleNewDialog target;

  private View btnSureView;

  @UiThread
  public UpPhotoRuleFemaleNewDialog_ViewBinding(UpPhotoRuleFemaleNewDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no btn_sure, and the description names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClose'");
    btnSureView = view;
    view.setOnClickListener(new UpPhotoRuleFemaleNewDialogCloseListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
