/*
 * Debounced click listener bound on the female selection frame that calls
 * SexActivity.selectFemale, with rapid repeated taps ignored by the base class.
 */
package com.raldaro.activity.activity.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectFemaleClickListener extends DebouncingOnClickListener {
  final SexActivity activity;

  final SexActivity_ViewBinding binding;

  SelectFemaleClickListener(SexActivity_ViewBinding binding, SexActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.selectFemale();
  }
}
