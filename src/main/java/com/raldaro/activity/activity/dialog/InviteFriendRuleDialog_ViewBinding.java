/*
 * Binds an InviteFriendRuleDialog to its layout. The rule image and text go into the dialog's
 * fields, and the iv_close view gets a debounced listener that calls onClick. The close view is
 * held only so unbind can detach that listener. unbind clears everything and refuses to run twice.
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

public class InviteFriendRuleDialog_ViewBinding implements Unbinder {
  private InviteFriendRuleDialog target;

  private View closeView;

  @UiThread
  public InviteFriendRuleDialog_ViewBinding(final InviteFriendRuleDialog target, View source) {
    this.target = target;

    View view;
    target.ivRule = Utils.findRequiredViewAsType(source, R.id.iv_rule, "field 'ivRule'", ImageView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    // No field receives this view. It is looked up only to attach the click handler, and the
    // lookup still fails if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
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
    InviteFriendRuleDialog target = this.target;
    // Throws on a second unbind because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRule = null;
    target.tvRule = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
