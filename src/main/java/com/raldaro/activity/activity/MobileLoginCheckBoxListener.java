/*
 * Debounced ButterKnife click listener that calls MobileLoginActivity.checkBox on each accepted
 * click. It ignores the clicked view and only stores the binding.
 */
package com.raldaro.activity.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MobileLoginCheckBoxListener extends DebouncingOnClickListener {
  final MobileLoginActivity_ViewBinding binding;

  final MobileLoginActivity activity;

  MobileLoginCheckBoxListener(MobileLoginActivity_ViewBinding binding, MobileLoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.checkBox();
  }
}
