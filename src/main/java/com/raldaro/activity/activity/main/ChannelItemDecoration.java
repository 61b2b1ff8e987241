package com.raldaro.activity.activity.main;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtil;

class ChannelItemDecoration extends RecyclerView.ItemDecoration {
  final ChannelIndexFragment fragment;

  ChannelItemDecoration(ChannelIndexFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
      @NonNull RecyclerView.State state) {
    outRect.set(0, 0, 0, DensityUtil.dp2px(10.0F));
  }
}
