/*
 * Binds EmptyPageView's image, tip text, retry button and parent layout from a source view, sets a
 * click listener on the retry button, and clears them all in unbind. Every lookup is required, so
 * a missing id fails the binding. unbind works once: it nulls target first, and a second call then
 * throws IllegalStateException.
 */
package com.raldaro.activity.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class EmptyPageView_ViewBinding implements Unbinder {
  private EmptyPageView target;

  private View btnRetryClickView;

  @UiThread
  public EmptyPageView_ViewBinding(EmptyPageView target) {
    this(target, target);
  }

  @UiThread
  public EmptyPageView_ViewBinding(final EmptyPageView target, View source) {
    this.target = target;

    View view;
    target.ivCat = Utils.findRequiredViewAsType(source, R.id.iv_cat, "field 'ivCat'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onClick'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", QMUIRoundButton.class);
    btnRetryClickView = view;
    // The listener is built with this binding and the target.
    view.setOnClickListener(new EmptyPageViewClickListener(this, target));
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyPageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCat = null;
    target.tvTips = null;
    target.btnRetry = null;
    target.ll_parent = null;

    // The retry view is kept in its own field, so its listener can still be removed after the
    // target's fields have been cleared.
    btnRetryClickView.setOnClickListener(null);
    btnRetryClickView = null;
  }
}
