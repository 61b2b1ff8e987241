/*
 * Clickable span inside the ExpandTextView text that toggles expand or collapse when tapped, drawn
 * in the view's linkColor with no underline.
 */
package com.raldaro.activity.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

class ExpandTextViewLinkSpan extends ClickableSpan {

    final ExpandTextView expandTextView;

    ExpandTextViewLinkSpan(ExpandTextView textView) {
        this.expandTextView = textView;
    }

    public void onClick(@NonNull View view) {
        this.expandTextView.toggle();
    }

    public void updateDrawState(@NonNull TextPaint paint) {
        // super runs first, and the color and underline set after it override the defaults it
        // applies.
        super.updateDrawState(paint);
        paint.setColor(this.expandTextView.linkColor);
        paint.setUnderlineText(false);
    }
}
