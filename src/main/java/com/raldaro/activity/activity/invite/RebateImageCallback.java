/*
 * Receives the rule image that RebateRuleSpan loads and opens InviteFriendRuleDialog with that
 * bitmap and the text the span built. If loading fails, no dialog appears.
 */
package com.raldaro.activity.activity.invite;

import android.graphics.Bitmap;

import app.image.load.ImageLoader;

import com.raldaro.activity.activity.dialog.InviteFriendRuleDialog;

class RebateImageCallback implements ImageLoader.LoadCallback<Bitmap> {
  final RebateRuleSpan span;

  final StringBuilder builder;

  RebateImageCallback(RebateRuleSpan span, StringBuilder builder) {
    this.span = span;
    this.builder = builder;
  }
  
  @Override
  public void onLoadFailed() {}
  
  @Override
  public void onResourceReady(Bitmap bitmap) {
    InviteFriendRuleDialog.showRule(span.activity.getSupportFragmentManager(), builder.toString(), bitmap);
  }
}
