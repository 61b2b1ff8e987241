/*
 * Debounced click listener from the male recommend binding: each accepted click calls the
 * fragment's onTipsClick, and repeats within the same frame are dropped.
 */
package com.raldaro.activity.activity.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MaleRecommendConfirmClickListener extends DebouncingOnClickListener {
  final MaleRecommendFragment_ViewBinding binding;

  final MaleRecommendFragment fragment;

  MaleRecommendConfirmClickListener(MaleRecommendFragment_ViewBinding binding, MaleRecommendFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onTipsClick();
  }
}
