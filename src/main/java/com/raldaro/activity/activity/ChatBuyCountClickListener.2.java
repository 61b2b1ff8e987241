package com.raldaro.activity.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatBuyCountClickListener extends DebouncingOnClickListener {
  final ChatBuyCountActivity_ViewBinding binding;

  final ChatBuyCountActivity activity;

  ChatBuyCountClickListener(ChatBuyCountActivity_ViewBinding binding, ChatBuyCountActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
