/*
 * Clickable span that flips the expanded state of the ExpandTextView it holds when tapped, and
 * draws its text in that view's expandTextColor with the underline turned off.
 */
package com.raldaro.activity.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 点击文字展开
 */
class ExpandToggleSpan extends ClickableSpan {
  final ExpandTextView textView;

  ExpandToggleSpan(ExpandTextView view) {
    this.textView = view;
  }

  @Override
  public void onClick(@NonNull View view) {
    textView.toggleExpand();
  }

  @Override
  public void updateDrawState(@NonNull TextPaint ds) {
    super.updateDrawState(ds);
    ds.setColor(textView.expandTextColor);
    ds.setUnderlineText(false);
  }
}
