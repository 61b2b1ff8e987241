/*
 * Debounced ButterKnife click handler that forwards each accepted click to
 * FaceAuthActivity.onClick without passing the clicked view along.
 */
package com.raldaro.activity.activity.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AuthClickListener extends DebouncingOnClickListener {
  final FaceAuthActivity_ViewBinding binding;
  final FaceAuthActivity activity;

  AuthClickListener(FaceAuthActivity_ViewBinding binding, FaceAuthActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick();
  }
}
