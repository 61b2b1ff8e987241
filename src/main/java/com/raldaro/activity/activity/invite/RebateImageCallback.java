package com.raldaro.activity.activity.invite;

import android.graphics.Bitmap;

import app.image.ImageLoader;

import com.raldaro.activity.activity.dialog.InviteFriendRuleDialog;

class RebateImageCallback implements ImageLoader.Callback<Bitmap> {
  final RebateRuleSpan span;

  final StringBuilder builder;

  RebateImageCallback(RebateRuleSpan span, StringBuilder builder) {
    this.span = span;
    this.builder = builder;
  }
  
  @Override
  public void onFailure() {}
  
  @Override
  public void onSuccess(Bitmap bitmap) {
    InviteFriendRuleDialog.show(span.activity.getSupportFragmentManager(), builder.toString(), bitmap);
  }
}
