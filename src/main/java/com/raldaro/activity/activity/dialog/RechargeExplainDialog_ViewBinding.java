/*
 * Binds a RechargeExplainDialog to its layout. The title, content container and confirm button go
 * into the dialog's fields, and the button gets a debounced listener that calls onClick. unbind
 * clears the fields, detaches the listener, and throws if called a second time.
 */
package com.raldaro.activity.activity.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.qmuiteam.qmui.layout.QMUIButton;

public class RechargeExplainDialog_ViewBinding implements Unbinder {
  private RechargeExplainDialog target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View sureView;

  @UiThread
  public RechargeExplainDialog_ViewBinding(final RechargeExplainDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // Fails immediately if the layout has no btn_sure.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIButton.class);
    sureView = view;
    // Debouncing drops a click that comes right after another, so one quick double tap leads to a
    // single dismiss call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeExplainDialog target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llContent = null;
    target.btnSure = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
