/*
 * Debounced click listener bound on the male selection frame that calls SexActivity.selectMale,
 * and the base class ignores rapid repeated taps.
 */
package com.raldaro.activity.activity.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectMaleClickListener extends DebouncingOnClickListener {
  final SexActivity activity;

  final SexActivity_ViewBinding binding;

  SelectMaleClickListener(SexActivity_ViewBinding binding, SexActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.selectMale();
  }
}
