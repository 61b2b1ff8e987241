/*
 * Debounced click listener that forwards a click to ProfileBaseFragment.next; the ButterKnife base
 * class ignores taps that arrive before it re-enables itself on the next main-thread pass.
 */
package com.raldaro.activity.activity.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextClickListener extends DebouncingOnClickListener {
  final ProfileBaseFragment fragment;

  final ProfileBaseFragment_ViewBinding binding;

  NextClickListener(ProfileBaseFragment_ViewBinding binding, ProfileBaseFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.next();
  }
}
