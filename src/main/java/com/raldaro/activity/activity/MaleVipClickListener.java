/*
 * Debounced ButterKnife click listener that forwards each accepted click's view to
 * MaleVipActivity.onClick; the binding is stored but not used.
 */
package com.raldaro.activity.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MaleVipClickListener extends DebouncingOnClickListener {
  final MaleVipActivity_ViewBinding binding;

  final MaleVipActivity activity;

  MaleVipClickListener(MaleVipActivity_ViewBinding binding, MaleVipActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClick(v);
  }
}
