/*
 * Connects a CommonDialog to the views of its layout. The constructor finds each required view by
 * id, casts it into the dialog's fields, and wires click listeners on close, next_button and
 * iv_close to the matching dialog methods. unbind reverses this by clearing the fields and
 * listeners, and it may run only once per binding.
 */
package com.raldaro.activity.activity.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.qmuiteam.qmui.layout.QMUIButton;

public class CommonDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and null marks the binding as already released.
   */
  private CommonDialog target;

  /**
   * Kept so unbind can remove the listener from the close button.
   */
  private View closeView;

  private View nextView;

  /**
   * Holds the iv_close view, which calls closed() rather than close().
   */
  private View closedView;

  @UiThread
  public CommonDialog_ViewBinding(final CommonDialog target, View source) {
    this.target = target;

    View view;
    target.centerMessage = Utils.findRequiredViewAsType(source, R.id.center_message, "field 'centerMessage'", TextView.class);
    // findRequiredView throws if the layout lacks this id, so a missing view fails here rather
    // than later as a null field.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'close'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", QMUIButton.class);
    closeView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap does
    // not dismiss and call back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'next'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", QMUIButton.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
    target.ivCat = Utils.findRequiredViewAsType(source, R.id.iv_cat, "field 'ivCat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'closed'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDialog target = this.target;
    // A second call fails here instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerMessage = null;
    target.close = null;
    target.nextButton = null;
    target.ivCat = null;
    target.ivClose = null;

    closeView.setOnClickListener(null);
    closeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    closedView.setOnClickListener(null);
    closedView = null;
  }
}
