/*
 * Debounced click listener that calls the female recommend fragment's onTipsClick; butterknife's
 * base class drops further clicks until the next frame.
 */
package com.raldaro.activity.activity.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FemaleRecommendConfirmClickListener extends DebouncingOnClickListener {
  final FemaleRecommendFragment_ViewBinding binding;

  final FemaleRecommendFragment fragment;

  FemaleRecommendConfirmClickListener(FemaleRecommendFragment_ViewBinding binding, FemaleRecommendFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onTipsClick();
  }
}
