/*
 * Butter Knife binding for PerfectInfoActivity. The one-argument constructor binds against the
 * window's decor view. The two-argument form fills the four view fields from the source view and
 * wires the back button to PerfectInfoBackClickListener, which holds both this binding and the
 * activity. unbind clears the fields, detaches that listener and throws if called twice.
 */
package com.raldaro.activity.activity.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public class PerfectInfoActivity_ViewBinding implements Unbinder {
  private PerfectInfoActivity target;

  private View backView;

  @UiThread
  public PerfectInfoActivity_ViewBinding(PerfectInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectInfoActivity_ViewBinding(PerfectInfoActivity target, View source) {
    this.target = target;

    target.perfect_info_level = Utils.findRequiredViewAsType(source, R.id.perfect_info_level, "field 'perfect_info_level'", QMUIFrameLayout.class);
    target.icSchedule = Utils.findRequiredViewAsType(source, R.id.ic_schedule, "field 'icSchedule'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", QMUIFrameLayout.class);
    View view;
    // This is a required lookup, so a layout without backActivity fails here at bind time rather
    // than on the first click.
    view = Utils.findRequiredView(source, R.id.backActivity, "method 'back'");
    backView = view;
    view.setOnClickListener(new PerfectInfoBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PerfectInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.perfect_info_level = null;
    target.icSchedule = null;
    target.content = null;
    target.progress = null;

    // Detaching the listener drops its reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
