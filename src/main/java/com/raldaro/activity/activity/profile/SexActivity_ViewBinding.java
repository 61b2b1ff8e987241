/*
 * Binds SexActivity's views and click handlers. The constructor fills the activity's fields from
 * source and attaches debounced listeners to back, submit and both selection frames. It keeps each
 * clicked view so that unbind can detach its listener. unbind nulls the fields and views and
 * throws if called twice.
 */
package com.raldaro.activity.activity.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.qmuiteam.qmui.layout.QMUIButton;

public class SexActivity_ViewBinding implements Unbinder {
  private SexActivity target;

  private View backView;

  private View submitView;

  private View selectMaleView;

  private View selectFemaleView;

  @UiThread
  public SexActivity_ViewBinding(SexActivity target) {
    // With no explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SexActivity_ViewBinding(final SexActivity target, View source) {
    this.target = target;

    View view;
    target.selectMale = Utils.findRequiredViewAsType(source, R.id.select_male, "field 'selectMale'", ImageView.class);
    target.selectMaleText = Utils.findRequiredViewAsType(source, R.id.select_male_text, "field 'selectMaleText'", TextView.class);
    target.selectFemale = Utils.findRequiredViewAsType(source, R.id.select_female, "field 'selectFemale'", ImageView.class);
    target.selectFemaleText = Utils.findRequiredViewAsType(source, R.id.select_female_text, "field 'selectFemaleText'", TextView.class);
    // Back and submit each need both a field and a click handler, so the view is found untyped,
    // cast for the field, and kept for detaching later.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new SexBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.dtsubmit, "field 'dtsubmit' and method 'submit'");
    target.dtsubmit = Utils.castView(view, R.id.dtsubmit, "field 'dtsubmit'", QMUIButton.class);
    submitView = view;
    view.setOnClickListener(new SubmitClickListener(this, target));
    // The selection frames have click handlers but no field on the activity, so only this binding
    // keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.fl_select_male, "method 'selectMale'");
    selectMaleView = view;
    view.setOnClickListener(new SelectMaleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fl_select_female, "method 'selectFemale'");
    selectFemaleView = view;
    view.setOnClickListener(new SelectFemaleClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    SexActivity target = this.target;
    // Throws on a second call, because target is cleared during the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectMale = null;
    target.selectMaleText = null;
    target.selectFemale = null;
    target.selectFemaleText = null;
    target.back = null;
    target.dtsubmit = null;

    // Setting the listeners to null drops their references to this binding and to the activity.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    selectMaleView.setOnClickListener(null);
    selectMaleView = null;
    selectFemaleView.setOnClickListener(null);
    selectFemaleView = null;
  }
}
