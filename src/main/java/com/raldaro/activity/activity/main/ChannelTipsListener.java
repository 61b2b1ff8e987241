package com.raldaro.activity.activity.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChannelTipsListener extends DebouncingOnClickListener {
  final ChannelIndexFragment_ViewBinding binding;

  final ChannelIndexFragment fragment;

  ChannelTipsListener(ChannelIndexFragment_ViewBinding binding, ChannelIndexFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onTipsClick();
  }
}
