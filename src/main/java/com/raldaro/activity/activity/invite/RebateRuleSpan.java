/*
 * Clickable span that, when tapped, builds the rule text from the response's rebate_rule array and
 * loads its first entry as a bitmap. The dialog opens only once the image arrives, through
 * RebateImageCallback.
 */
package com.raldaro.activity.activity.invite;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.image.load.ImageLoader;

import com.raldaro.activity.network.response.InviteMainResponse;

class RebateRuleSpan extends ClickableSpan {
  final InviteMainActivity activity;

  final InviteMainResponse response;

  RebateRuleSpan(InviteMainActivity activity, InviteMainResponse response) {
    this.activity = activity;
    this.response = response;
  }
  
  @Override
  public void onClick(@NonNull View view) {
    // Needs at least three entries; with two or fewer, a tap does nothing.
    if (response.data.rebate_rule.length > 2) {
      // The first entry is loaded as the image; the remaining entries form the dialog text.
      StringBuilder stringBuilder = new StringBuilder();
      // The loop ends only through the break once i reaches the array length; for example, [img,
      // a, b] yields "a\n\nb\n\n".
      for (int i = 0;; i++) {
        String[] rules = response.data.rebate_rule;
        if (i < rules.length) {
          if (i != 0) {
            stringBuilder.append(rules[i]);
            stringBuilder.append("\n\n");
          } 
        } else {
          break;
        } 
      } 
      ImageLoader.loadBitmap(activity, response.data.rebate_rule[0], new RebateImageCallback(this, stringBuilder));
    } 
  }
}
