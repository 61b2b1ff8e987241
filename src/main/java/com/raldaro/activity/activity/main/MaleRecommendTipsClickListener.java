/*
 * Another debounced listener on the male recommend binding; it calls the fragment's onTipsClick,
 * the same target as the confirm listener.
 */
package com.raldaro.activity.activity.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MaleRecommendTipsClickListener extends DebouncingOnClickListener {
  final MaleRecommendFragment_ViewBinding binding;

  final MaleRecommendFragment fragment;

  MaleRecommendTipsClickListener(MaleRecommendFragment_ViewBinding binding, MaleRecommendFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onTipsClick();
  }
}
