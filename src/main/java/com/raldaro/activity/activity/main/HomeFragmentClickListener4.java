/*
 * Hands each debounced click, with the clicked view, to the home fragment's onClick; butterknife's
 * base class ignores repeats until the next frame.
 */
package com.raldaro.activity.activity.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeFragmentClickListener4 extends DebouncingOnClickListener {
  final HomeFragment_ViewBinding binding;

  final HomeFragment fragment;

  HomeFragmentClickListener4(HomeFragment_ViewBinding binding, HomeFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
