/*
 * Debounced click listener bound by PerfectInfoActivity_ViewBinding that calls the activity's back
 * method; the ButterKnife base class ignores rapid repeated taps.
 */
package com.raldaro.activity.activity.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PerfectInfoBackClickListener extends DebouncingOnClickListener {
  final PerfectInfoActivity activity;

  final PerfectInfoActivity_ViewBinding binding;

  PerfectInfoBackClickListener(PerfectInfoActivity_ViewBinding binding,
      PerfectInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.back();
  }
}
