/*
 * Debounced click listener that passes the clicked view to the Mine fragment's onClick; repeats
 * before the next frame are dropped.
 */
package com.raldaro.activity.activity.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineFragmentClickListener2 extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;

  final MineFragment fragment;

  MineFragmentClickListener2(MineFragment_ViewBinding binding, MineFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
